/*
 * Declares Retrofit calls for the balance and recharge flows: reading the balance and recharge
 * options, recharging by card, WeChat or Alipay, checking recharge permission, and paging, viewing
 * or deleting recharge records. Every call posts form-encoded fields to the single relative path
 * "route", the method field picks the server operation, and the reply arrives as an untyped Gson
 * JsonObject through a Flowable that sends the request when subscribed.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Only getRechargeInitData omits auth_code; every other call sends it with method. getChargeList
 * takes per and page_no as Strings, so callers format the numbers themselves. Detail and removal
 * name a record by tradeno, and recharge amounts are also sent as text. Retrofit leaves a null
 * String argument out of the form.
 */
public interface ChargeModuleApi {

    /**
     * 获取余额接口
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getBalance(@Field("method") String method,
                                    @Field("auth_code") String auth_code);

    /**
     * 充值金额选项
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getRechargeInitData(@Field("method") String method);

    /**
     * 充值卡充值
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> cardRecharge(@Field("method") String method,
                                      @Field("auth_code") String auth_code,
                                      @Field("cardpass") String cardpass);

    /**
     * 微信充值
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> weChatRecharge(@Field("method") String method,
                                        @Field("auth_code") String auth_code,
                                        @Field("amount") String amount);

    /**
     * 支付宝充值
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> alipayRecharge(@Field("method") String method,
                                        @Field("auth_code") String auth_code,
                                        @Field("amount") String amount);

    /**
     * 是否有充值权限
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> isUserCanPay(@Field("method") String method,
                                      @Field("auth_code") String auth_code);

    /**
     * 充值记录
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getChargeList(@Field("method") String method,
                                       @Field("auth_code") String auth_code,
                                       @Field("per") String per,
                                       @Field("page_no") String page_no);

    /**
     * 充值记录详情
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getDiamondDetail(@Field("method") String method,
                                          @Field("auth_code") String auth_code,
                                          @Field("tradeno") String tradeno);

    /**
     * 删除充值记录
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> removeDiamond(@Field("method") String method,
                                       @Field("auth_code") String auth_code,
                                       @Field("tradeno") String tradeno);
}
