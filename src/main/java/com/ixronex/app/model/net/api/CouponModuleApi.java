/*
 * Declares Retrofit calls for coupons and cards: paging a user's coupons or VIP cards, listing
 * coupons usable for an order, reading or binding a physical card by its cardpass, and requesting
 * a coupon verification code. Each call posts form fields to "route", method names the operation,
 * and the raw JsonObject reply arrives through a Flowable.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every call here sends auth_code. getCouponlist and getAvailableCouponList both carry tradeno; if
 * getCouponlist gets a null tradeno, Retrofit drops it from the form, which leaves only method,
 * auth_code and the paging fields.
 */
public interface CouponModuleApi {

    /**
     * 获取优惠券列表
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getCouponlist(@Field("method") String method,
                                       @Field("auth_code") String auth_code,
                                       @Field("per") int per,
                                       @Field("page_no") int page_no,
                                       @Field("tradeno") String tradeno);

    /**
     * 获取实体卡信息
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getCardInfo(@Field("method") String method,
                                     @Field("auth_code") String auth_code,
                                     @Field("cardpass") String cardpass);

    /**
     * 我的vip卡
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getVipCardList(@Field("method") String method,
                                       @Field("auth_code") String auth_code,
                                       @Field("per") int per,
                                       @Field("page_no") int page_no);

    /**
     * 根据订单获取可用优惠券列表
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getAvailableCouponList(@Field("method") String method,
                                       @Field("auth_code") String auth_code,
                                       @Field("tradeno") String tradeno);

    /**
     * 绑定实体卡
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> bindCoupon(@Field("method") String method,
                                       @Field("auth_code") String auth_code,
                                       @Field("cardpass") String cardpass);

    /**
     * 获取卡券校验码
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> sendCouponVerify(@Field("method") String method,
                                    @Field("auth_code") String auth_code);

}
