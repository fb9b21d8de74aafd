/*
 * Declares Retrofit calls behind the home and mall screens: news and info lists, constant info,
 * ads, daily like points and their cycle progress, mall layout, category navigation, and
 * recommended, hot, per-category and category product data. Every call posts form fields to the
 * relative path "route", method picks the server operation, and the reply comes back as an untyped
 * JsonObject through a Flowable that sends the request on subscription.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every call sends auth_code with method. The two list calls mix types for paging: per is an int
 * and always sent, while page_no is a String, so callers format it and Retrofit drops a null one
 * from the form. getAd sends type, device, citycode, tradeno and tag together. Any of its null
 * String values is omitted, but citycode is an int and always present, so a citycode of 0 is sent
 * as "0". cateProduct takes subCategoryId as a String.
 */
public interface IndexModuleApi {

    /**
     * 首页新闻列表
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getIndexNewsList(@Field("method") String method,
                                          @Field("auth_code") String auth_code,
                                          @Field("citycode") int citycode,
                                          @Field("tag") String tag,
                                          @Field("per") int per,
                                          @Field("page_no") String page_no);

    /**
     * 首页资讯
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getIndexList(@Field("method") String method,
                                      @Field("auth_code") String auth_code,
                                      @Field("per") int per,
                                      @Field("page_no") String page_no);

    /**
     * 获取常量信息
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getConstantInfo(@Field("method") String method,
                                         @Field("auth_code") String auth_code);

    /**
     * 获取广告
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getAd(@Field("method") String method,
                               @Field("auth_code") String auth_code,
                               @Field("type") String type,
                               @Field("device") String device,
                               @Field("citycode") int citycode,
                               @Field("tradeno") String tradeno,
                               @Field("tag") String tag);

    //点赞日常
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> pointValueGet(@Field("method") String method,
                                       @Field("auth_code") String auth_code,
                                       @Field("type") String type);

    //查询今日是否已经首次得分
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> pointValueBase(@Field("method") String method,
                                        @Field("auth_code") String auth_code);

    //查询当前点赞周期进度
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> pointValueCycle(@Field("method") String method,
                                         @Field("auth_code") String auth_code);

    //商城首页主体部分获取
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> homeLayout(@Field("method") String method,
                                    @Field("auth_code") String auth_code);

    //商城顶部分类导航
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> homeCateCategory(@Field("method") String method,
                                          @Field("auth_code") String auth_code);

    //猜你喜欢
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> homeCateProduct(@Field("method") String method,
                                         @Field("auth_code") String auth_code);

    //热销商品
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> homeHotProduct(@Field("method") String method,
                                        @Field("auth_code") String auth_code);

    //分类商品
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> cateProduct(@Field("method") String method,
                                     @Field("auth_code") String auth_code,
                                     @Field("subCategoryId") String subCategoryId);

    //商城分类
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> homeProductCategory(@Field("method") String method,
                                             @Field("auth_code") String auth_code);


}
