/*
 * Declares Retrofit calls for timed-purchase goods: reading one item by gid, fetching home-page
 * recommendations, and creating an order for a quantity of an item.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each call posts form fields to "route" and method names the operation. gid is a long and
 * quantity an int, so both always appear in the form as decimal text.
 */
public interface GoodsModuleApi {

    /**
     * 获取限时购商品数据
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGoods(@Field("method") String method,
                                           @Field("auth_code") String auth_code,
                                  @Field("gid") long gid);

    /**
     * 首页猜你喜欢
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> homeRecommendGoods(@Field("method") String method,
                                  @Field("auth_code") String auth_code);

    /**
     * 创建限时购订单
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> createOrder(@Field("method") String method,
                                     @Field("auth_code") String auth_code,
                                     @Field("gid") long gid,
                                     @Field("quantity") int quantity);

}
