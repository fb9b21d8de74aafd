/*
 * Declares the Retrofit calls for account, payment-password, order, payment, comment, shop, cart,
 * favourite and follow requests. Each is a form-encoded POST to the same relative path "route",
 * resolved against the base URL of the Retrofit instance that creates the proxy. Because the path
 * never changes, requests differ only in their form fields; each call sends method first and also
 * carries auth_code. Each call returns a Flowable that issues the request on subscription and
 * delivers the body parsed into a Gson JsonObject, so callers read results by key. The interface
 * keeps no state, so steps such as requesting a verify code before submitting it must be ordered
 * by the caller.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. The Flowable return type
 * needs an RxJava 2 call adapter, and the JsonObject body needs a Gson converter, both registered
 * on the Retrofit instance; without them a method fails when Retrofit first parses it. Each
 * subscription to a returned Flowable sends a fresh request, so subscribing twice posts twice.
 */
public interface MemberModuleApi {
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> verifyCodeValid(@Field("method") String method,
                                         @Field("auth_code") String authCode,
                                         @Field("mobile") String mobile,
                                         @Field("verify") String verify);

    /**
     * Only the outcome of the send comes back in the JsonObject, not the code itself; type is
     * passed through as given.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> sendMobileBindVerifyCode(@Field("method") String method,
                                                  @Field("auth_code") String authCode,
                                                  @Field("type") String type,
                                                  @Field("mobile") String mobile);

    /**
     * Carries the same mobile and verify fields that verifyCodeValid sends, plus open_id and type,
     * all as strings; a null open_id is omitted from the body.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> bindMobile(@Field("method") String method,
                                    @Field("auth_code") String authCode,
                                    @Field("open_id") String openId,
                                    @Field("mobile") String mobile,
                                    @Field("verify") String verify,
                                    @Field("type") String type);

    /**
     * New and old pay passwords travel as ordinary URL-encoded form fields in the POST body;
     * oldPass is posted under the name oldpaypass.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> setPayPassword(@Field("method") String method,
                                        @Field("auth_code") String authCode,
                                        @Field("paypass") String payPass,
                                        @Field("oldpaypass") String oldPass);

    /**
     * Only method and auth_code are posted, so no mobile number or other target for the code
     * appears in the request.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> sendSetPayPasswordVerifyCode(@Field("method") String method, @Field("auth_code") String authCode);

    /**
     * Unlike setPayPassword, this posts paypass with a verify code instead of the old pay
     * password.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> resetPayPassword(@Field("method") String method, @Field("auth_code") String authCode, @Field("paypass") String payPass, @Field("verify") String verify);


    /**
     * Posts exactly the same fields as getUserInfo below, so at the HTTP level the two requests
     * differ only in the method string the caller passes.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMineInfo(@Field("method") String method,
                                    @Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getUserInfo(@Field("method") String method,
                                     @Field("auth_code") String authCode);

    /**
     * Real name and ID number are posted as plain form fields under realname and idcard.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getRealIdCardAdd(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("realname") String realName,
                                     @Field("idcard") String idCard);

    /**
     * The entry to delete is named by id, sent as a string.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getRealIdCardDel(@Field("method") String method,
                                          @Field("auth_code") String authCode,
                                          @Field("id") String id);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getRealIdCards(@Field("method") String method,
                                        @Field("auth_code") String authCode);

    /**
     * per and page_no are primitive ints, so they are always sent as decimal text, for example
     * per=10&page_no=2 for the second page of ten. ordertype is a String and is dropped when null.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getPayOrderList(@Field("method") String method,
                                         @Field("auth_code") String authCode,
                                         @Field("per") int per,
                                         @Field("page_no") int pageNo,
                                         @Field("ordertype") String orderType);

    /**
     * cardnos is a single string field, so several card numbers must be joined into one value by
     * the caller before the call.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> modifyOrder(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("tradeno") String tradeno,
                                     @Field("cardnos") String cardnos);

    /**
     * usestatus is forwarded unchanged as text alongside the trade number.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> modifyVip(@Field("method") String method,
                                   @Field("auth_code") String authCode,
                                   @Field("tradeno") String tradeno,
                                   @Field("usestatus") String usestatus);

    /**
     * Paged like getPayOrderList, with both paging values always present because they are ints.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getPointvalueList(@Field("method") String method,
                                           @Field("auth_code") String authCode,
                                           @Field("per") int per,
                                           @Field("page_no") int pageNo);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getRemaining(@Field("method") String method,
                                      @Field("auth_code") String authCode,
                                      @Field("tradeno") String tradeno);

    /**
     * The whole profile goes in one memberinfo string, so any structured data must be serialised
     * by the caller first.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> setUserInfo(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("memberinfo") String memberinfo);

    /**
     * Only a string is posted, with no file part, so the image bytes themselves are not sent by
     * this call.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> upLoadUserHeadPic(@Field("method") String method,
                                           @Field("auth_code") String authCode,
                                           @Field("headpic") String headpic);

    /**
     * Same shape as upLoadUserHeadPic: a single string under bgimgurl.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> upLoadBgPic(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("bgimgurl") String bgimgurl);

    /**
     * Paged by auth_code alone, with no member field, unlike getKanGuoList below.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getXiangeKanList(@Field("method") String method,
                                          @Field("auth_code") String authCode,
                                          @Field("per") int per,
                                          @Field("page_no") int pageNo);

    /**
     * Adds a memberid string that the neighbouring own-list calls lack; a null memberid is omitted
     * from the body.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getKanGuoList(@Field("method") String method,
                                         @Field("auth_code") String authCode,
                                         @Field("memberid") String memberid,
                                         @Field("per") int per,
                                         @Field("page_no") int pageNo);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getWannaMovieList(@Field("method") String method,
                                          @Field("auth_code") String authCode,
                                          @Field("per") int per,
                                          @Field("page_no") int pageNo);

    /**
     * Takes memberid like getKanGuoList, so the same member value can feed both lists.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getPersonalMovieCommentList(@Field("method") String method,
                                                     @Field("auth_code") String authCode,
                                                     @Field("memberid") String memberid,
                                                     @Field("per") int per,
                                                     @Field("page_no") int pageNo);

    /**
     * Paged with int per and page_no, both always sent.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getAiGuoList(@Field("method") String method,
                                      @Field("auth_code") String authCode,
                                      @Field("per") int per,
                                      @Field("page_no") int pageNo);


    /**
     * Uses the field name member_id with an int, whereas other calls post memberid as a string, so
     * values cannot be passed between them unchanged.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMemberInfo(@Field("method") String method,
                                         @Field("auth_code") String authCode,
                                         @Field("member_id") int memberId);


    /**
     * The old password is posted under the name password and the new one under new_password.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> resetPassword(@Field("method") String method,
                                       @Field("auth_code") String authCode,
                                       @Field("password") String oldPassword,
                                       @Field("new_password") String newPassword);


    /**
     * Takes the same fields as getOrder below; only the method string distinguishes the two
     * requests.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> delOrder(@Field("method") String method,
                                  @Field("auth_code") String authCode,
                                  @Field("tradeno") String tradeno);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getOrder(@Field("method") String method,
                                  @Field("auth_code") String authCode,
                                  @Field("tradeno") String tradeno);

    /**
     * Posts the trade number with three code values, code, codesq and codeinvioceno, under exactly
     * those names; auth_code comes last here but is still sent by name.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> bocomPay(@Field("method") String method,
                                  @Field("tradeno") String tradeno,
                                  @Field("code") String code,
                                  @Field("codesq") String codesq,
                                  @Field("codeinvioceno") String codeinvioceno,
                                  @Field("auth_code") String authCode);

    /**
     * Pays with paypass instead of the three code fields that bocomPay takes.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> bocomNoCodePay(@Field("method") String method,
                                  @Field("tradeno") String tradeno,
                                  @Field("paypass") String paypass,
                                  @Field("auth_code") String authCode);

    /**
     * Posts only the trade number and auth_code; any code returned is read from the JsonObject.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getBocomPayCode(@Field("method") String method,
                                          @Field("tradeno") String tradeno,
                                         @Field("auth_code") String authCode);

    /**
     * Card number, expiry, ID number, mobile and customer name are posted as plain form fields.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getBocomContractCode(@Field("method") String method,
                                         @Field("cardno") String cardno,
                                         @Field("expiredate") String expiredate,
                                         @Field("idnumber") String idnumber,
                                         @Field("mobile") String mobile,
                                         @Field("customername") String customername,
                                         @Field("auth_code") String authCode);

    /**
     * Repeats the five card fields of getBocomContractCode and adds code, codesq and invoiceno, so
     * the caller must pass the same card values to both calls.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getBocomContract(@Field("method") String method,
                                               @Field("cardno") String cardno,
                                               @Field("expiredate") String expiredate,
                                               @Field("idnumber") String idnumber,
                                               @Field("mobile") String mobile,
                                               @Field("customername") String customername,
                                               @Field("code") String code,
                                               @Field("codesq") String codesq,
                                               @Field("invoiceno") String invoiceno,
                                               @Field("auth_code") String authCode);

    /**
     * Takes no parameters beyond method and auth_code.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getNeedPayList(@Field("method") String method,
                                        @Field("auth_code") String authCode);

    /**
     * Returns methods for one trade; the choice is then posted as the paymethod string to
     * payOrder.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getOrderPayMethod(@Field("method") String method,
                                           @Field("auth_code") String authCode,
                                           @Field("tradeno") String tradeno);


    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getOrderDetail(@Field("method") String method,
                                        @Field("auth_code") String authCode,
                                        @Field("tradeno") String tradeno);

    /**
     * paymethod and paypass are strings; a null paypass is left out of the body.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> payOrder(@Field("method") String method,
                                  @Field("auth_code") String authCode,
                                  @Field("tradeno") String tradeno,
                                  @Field("paymethod") String paymethod,
                                  @Field("paypass") String paypass);

    /**
     * Lists entries for one trade; a single entry is fetched with getSpactivityDetail.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getSpactivityList(@Field("method") String method,
                                           @Field("auth_code") String authCode,
                                           @Field("tradeno") String tradeno);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getPaySuccessAd(@Field("method") String method,
                                         @Field("auth_code") String authCode,
                                         @Field("tradeno") String tradeno);

    /**
     * updateorderitemflag is a string, so the caller chooses its textual form; it is forwarded
     * unchanged with the trade number and spid.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getSpactivityDetail(@Field("method") String method,
                                             @Field("auth_code") String authCode,
                                             @Field("tradeno") String tradeno,
                                             @Field("spid") String spid,
                                             @Field("updateorderitemflag") String updateorderitemflag);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getTodayOrders(@Field("method") String method,
                                        @Field("auth_code") String authCode);

    /**
     * Looks up by trade number, the same key used by the other order calls here.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getTicketData(@Field("method") String method,
                                       @Field("auth_code") String authCode,
                                       @Field("tradeno") String tradeno);

    /**
     * auth_code is the last parameter here, but fields are matched by name, so position does not
     * change the meaning.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> cancelOrder(@Field("method") String method,
                                     @Field("tradeno") String tradeno,
                                     @Field("auth_code") String authCode);

    /**
     * score is a String, so the caller formats the number; for example 8 must be passed as "8".
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> createMovieComment(@Field("method") String method,
                                            @Field("auth_code") String authCode,
                                            @Field("movieid") String movieid,
                                            @Field("score") String score,
                                            @Field("content") String content);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMovieCommentData(@Field("method") String method,
                                            @Field("auth_code") String authCode,
                                            @Field("movieid") String movieid);

    /**
     * Posts id as an int, while deleteMovieComment and voteMovieComment post it as a String; both
     * produce the same text, for example id=42.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMovieCommentDetails(@Field("method") String method,
                                                @Field("auth_code") String authCode,
                                                @Field("id") int id);


    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> deleteMovieComment(@Field("method") String method,
                                                @Field("auth_code") String authCode,
                                                @Field("id") String id);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> voteMovieComment(@Field("method") String method,
                                            @Field("auth_code") String authCode,
                                            @Field("id") String id);

    /**
     * Takes no parameters beyond method and auth_code; the token is read from the returned
     * JsonObject.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getQiNiuToken(@Field("method") String method,
                                       @Field("auth_code") String authCode);

    /**
     * This and the catalogue calls that follow post only method and auth_code.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGoodType(@Field("method") String method,
                                     @Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGoodBrandType(@Field("method") String method,
                                          @Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getFindGoods(@Field("method") String method,
                                         @Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getRecommendGoodList(@Field("method") String method,
                                              @Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMallCategory(@Field("method") String method,
                                         @Field("auth_code") String authCode);

    /**
     * The String filters are dropped from the body when null, so unused filters can be passed as
     * null. asc is a boolean and always sent as true or false, and pageNo is sent under the
     * camel-case name pageNo with no per field.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGoodList(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("categoryId") String categoryId,
                                     @Field("productId") String productId,
                                     @Field("name") String name,
                                     @Field("subCategoryId") String subCategoryId,
                                     @Field("sortField") String sortField,
                                     @Field("asc") boolean asc,
                                     @Field("pageNo") int pageNo);

    /**
     * productId is a String here but an int in getGoodDetail and the calls after it; both produce
     * the same decimal text.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getSimilarityGoodList(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                               @Field("productId") String productId);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getPreferenceGoods(@Field("method") String method,
                                               @Field("auth_code") String authCode);


    /**
     * productId is an int, so it is always present in the body.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGoodDetail(@Field("method") String method,
                                       @Field("auth_code") String authCode,
                                       @Field("productId") int productId);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGoodSku(@Field("method") String method,
                                    @Field("auth_code") String authCode,
                                    @Field("productId") int productId);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGoodPicList(@Field("method") String method,
                                        @Field("auth_code") String authCode,
                                        @Field("productId") int productId);

    /**
     * qty is an int and always sent; provincecode is a string and dropped when null.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGoodExpressfree(@Field("method") String method,
                                            @Field("auth_code") String authCode,
                                            @Field("productId") int productId,
                                            @Field("qty") int qty,
                                            @Field("provincecode") String provincecode);

    /**
     * Several cart items go in one cartItemIds string joined by the caller, unlike the single
     * productId of getGoodExpressfree.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getShopExpressfree(@Field("method") String method,
                                            @Field("auth_code") String authCode,
                                            @Field("cartItemIds") String cartItemIds,
                                            @Field("provincecode") String provincecode);

    /**
     * Posts the same fields as removeFavorite; the method string alone separates adding from
     * removing.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> addFavorite(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("type") String type,
                                     @Field("id") int id);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> removeFavorite(@Field("method") String method,
                                        @Field("auth_code") String authCode,
                                        @Field("type") String type,
                                        @Field("id") int id);


    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> deleteCart(@Field("method") String method,
                                    @Field("auth_code") String authCode,
                                    @Field("cartItemId") int cartItemId);

    /**
     * qty is the new quantity for the cart item and is always sent because it is an int.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> editCart(@Field("method") String method,
                                  @Field("auth_code") String authCode,
                                  @Field("cartItemId") int cartItemId,
                                  @Field("qty") int qty);
    /**
     * Adds by skuId rather than productId, so the SKU must be resolved first, for example from
     * getGoodSku.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> addCart(@Field("method") String method,
                                 @Field("auth_code") String authCode,
                                 @Field("skuId") int skuId,
                                 @Field("qty") int qty);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getShopping(@Field("method") String method,
                                 @Field("auth_code") String authCode);

    /**
     * Checkout for cart items: cartItemIds is one joined string and the delivery fields are all
     * strings, each dropped when null.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getShopTradeno(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("cartItemIds") String cartItemIds,
                                        @Field("addressid") String addressid,
                                        @Field("memberRemark") String memberRemark,
                                        @Field("mobile") String mobile,
                                        @Field("deliverydate") String deliverydate,
                                        @Field("deliveryhour") String deliveryhour,
                                        @Field("birthdaytxt") String birthdaytxt);

    /**
     * Single-product counterpart of getShopTradeno: productId, skuId and qty are ints and always
     * sent, the remaining delivery fields are strings.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGoodTradeno(@Field("method") String method,
                                        @Field("auth_code") String authCode,
                                        @Field("productId") int productId,
                                        @Field("skuId") int skuId,
                                        @Field("addressid") String addressid,
                                        @Field("qty") int qty,
                                        @Field("memberRemark") String memberRemark,
                                        @Field("mobile") String mobile,
                                        @Field("deliverydate") String deliverydate,
                                        @Field("deliveryhour") String deliveryhour,
                                        @Field("birthdaytxt") String birthdaytxt);

    /**
     * addFollow, removeFollow and getFollow post identical fields; only the method string differs.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> addFollow(@Field("method") String method,
                                   @Field("auth_code") String authCode,
                                   @Field("id") int id);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> removeFollow(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("id") int id);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getFollow(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("id") int id);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getAllFavorite(@Field("method") String method,
                                        @Field("auth_code") String authCode);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getFavorite(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("type") String type,
                                     @Field("id") int id);

    /**
     * per and page_no are Strings here, so a null one is omitted instead of being sent, unlike the
     * int paging of other lists.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getFavoriteList(@Field("method") String method,
                                         @Field("auth_code") String authCode,
                                        @Field("id") String id,
                                           @Field("per") String per,
                                           @Field("page_no") String page_no);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMyFavoriteList(@Field("method") String method,
                                                     @Field("auth_code") String authCode,
                                                     @Field("per") String per,
                                                     @Field("page_no") String page_no);

    /**
     * Also uses String paging fields, so the caller converts page numbers to text.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getFollowList(@Field("method") String method,
                                       @Field("auth_code") String authCode,
                                       @Field("per") String per,
                                       @Field("page_no") String page_no);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getAttentionCount(@Field("method") String method,
                                       @Field("auth_code") String authCode);


    /**
     * Paged with ints, so both paging fields are always present.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getFansList(@Field("method") String method,
                                       @Field("auth_code") String authCode,
                                       @Field("per") int per,
                                       @Field("page_no") int page_no);

    /**
     * Adds an int id ahead of the paging fields; getGuestFollowList below takes the same shape.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGuestFansList(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                          @Field("id") int id,
                                       @Field("per") int per,
                                       @Field("page_no") int page_no);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGuestFollowList(@Field("method") String method,
                                               @Field("auth_code") String authCode,
                                               @Field("id") int id,
                                        @Field("per") int per,
                                        @Field("page_no") int page_no);

    /**
     * Message content is posted as a URL-encoded form field; auth_code comes last but is matched
     * by name.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> createChat(@Field("method") String method,
                                    @Field("id") int id,
                                    @Field("content") String content,
                                    @Field("auth_code") String authCode);


    /**
     * Posts the same fields as delAttention below, action included, so the two requests differ
     * only in the method string.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> addAttention(@Field("method") String method,
                                      @Field("auth_code") String authCode,
                                      @Field("relate") String relate,
                                      @Field("relateid") int relateid,
                                      @Field("action") String action);
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> delAttention(@Field("method") String method,
                                      @Field("auth_code") String authCode,
                                      @Field("relate") String relate,
                                      @Field("relateid") int relateid,
                                      @Field("action") String action);
}
