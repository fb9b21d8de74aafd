/*
 * Declares Retrofit calls behind show browsing and ticket purchase: listing and searching shows,
 * loading a show's detail, sessions and ticket tiers, placing an order, looking up delivery and
 * managing delivery addresses. Every call posts form fields to the relative path route and emits
 * the raw JsonObject. The same ids recur across calls: did for a show, dpiid for a session,
 * ticketsid for a tier and addressid for an address. Their Java types differ between calls, so
 * callers must convert; did, for example, is an int in getShowDetail but a String in getTradeno.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getShowList sends page_no as a String while searchShow sends an int. getShowDetail4 and
 * getShowDetail have identical fields, as do getPlayItem and getShowPlayItem, so each pair is told
 * apart only by the method value passed in.
 */
public interface ShowModuleApi {
    // 演出列表
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getShowList(@Field("method") String method,
                                           @Field("auth_code") String authCode,
                                           @Field("citycode") String citycode, // 城市代码
                                           @Field("cateid") String cateid, // 分类id
                                           @Field("sorttype") String sorttype,
                                           @Field("per") String per,//当前页显示多少条数据
                                           @Field("page_no") String pageNo);

    // 演出类型列表
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getShowTypeList
    (@Field("method") String method,
     @Field("auth_code") String authCode);


    // 搜索演出
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> searchShow(@Field("method") String method,
                                    @Field("auth_code") String authCode,
                                    @Field("searchvalue") String searchvalue, // 关键字
                                    @Field("per") String per,//当前页显示多少条数据
                                    @Field("page_no") int pageNo);    //开始页


    // 演出详情
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getShowDetail4
    (@Field("method") String method,
     @Field("auth_code") String authCode,
     @Field("did") int did,
     @Field("htmlDesc") String htmlDesc);


    // 演出详情
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getShowDetail
            (@Field("method") String method,
             @Field("auth_code") String authCode,
             @Field("did") int did,
             @Field("htmlDesc") String htmlDesc);


    // 演出场次列表
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getPlayItem
            (@Field("method") String method,
             @Field("auth_code") String authCode,
             @Field("did") int did);


    // 演出场次列表
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getShowPlayItem
    (@Field("method") String method,
     @Field("auth_code") String authCode,
     @Field("did") int did);

    // 演出门票列表
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getTicketItem
    (@Field("method") String method,
     @Field("auth_code") String authCode,
     @Field("did") int did,
     @Field("dpiid") String dpiid);

    /**
     * Takes thirteen String fields in a fixed order, so a swapped argument compiles and is sent
     * under the wrong field name; match each argument to its annotation. dateDesc, priceDesc and
     * sfzInfos are passed through as given, and Retrofit drops any null among them from the body.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getTradeno(@Field("method") String method,
                           @Field("auth_code") String authCode,
                           @Field("did") String did,
                           @Field("dpiid") String dpiid, // 分场次id
                           @Field("ticketsid") String ticketsid, // 票档id
                           @Field("realname") String realname,
                           @Field("mobile") String mobile,
                           @Field("addressid") String addressid, // 地址id
                           @Field("quantity") String quantity, // 个数
                           @Field("playtime") String playtime,
                           @Field("dateDesc") String dateDesc,
                           @Field("priceDesc") String priceDesc,
                           @Field("sfzInfos") String sfzInfos);

    /**
     * tradeno is sent as a String along with method and auth_code; no other field narrows the
     * request.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getExpressDetail(@Field("method") String method,
                                   @Field("auth_code") String authCode,
                                   @Field("tradeno") String tradeno);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getAddressList
    (@Field("method") String method,
     @Field("auth_code") String authCode);

    /**
     * Puts addressid before auth_code, unlike most calls here, where auth_code directly follows
     * method, so positional arguments must follow this order. Region fields come as code and name
     * pairs for province, city and county, and getExpressfree sends the same three codes.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> addExpressAddress(@Field("method") String method,
                                   @Field("addressid") String addressid,
                                   @Field("auth_code") String authCode,
                                   @Field("realname") String realname,
                                   @Field("mobile") String mobile,
                                   @Field("provincecode") String provincecode,
                                   @Field("provincename") String provincename,
                                   @Field("citycode") String citycode,
                                   @Field("cityname") String cityname,
                                   @Field("countycode") String countycode,
                                   @Field("countyname") String countyname,
                                   @Field("address") String address,
                                   @Field("isdefault") String isdefault
                                   );

    /**
     * Like addExpressAddress, takes addressid second and authCode third.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> delAddress(@Field("method") String method,
                            @Field("addressid") String addressid,
                            @Field("auth_code") String authCode);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getShowArea(@Field("method") String method,
                                     @Field("auth_code") String authCode);

    /**
     * Sends a ticket tier id together with the province, city and county codes, the same code
     * fields that addExpressAddress sends.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getExpressfree(@Field("method") String method,
                                        @Field("auth_code") String authCode,
                                        @Field("ticketsid") String ticketsid, // 票档id
                                        @Field("provincecode") String provincecode,
                                        @Field("citycode") String citycode,
                                        @Field("countycode") String countycode);
}
