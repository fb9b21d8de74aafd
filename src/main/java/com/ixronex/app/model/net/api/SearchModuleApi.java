/*
 * Declares Retrofit search calls by tag, by hot list and by keyword. Each posts form fields to
 * route and emits the raw JsonObject for the caller to parse.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchModuleApi {
    /**
     * per travels as a String while page_no is an int, and id here is a String too; Retrofit turns
     * every field into form text, so the server receives the same kind of value whichever Java
     * type is used.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> searchByTag(@Field("method") String method,
                                            @Field("auth_code") String authCode,
                                            @Field("id") String id,
                                            @Field("per") String per,//当前页显示多少条数据
                                            @Field("page_no") int pageNo);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> searchHot(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("type") String type,
                                     @Field("per") String per,//当前页显示多少条数据
                                     @Field("page_no") int pageNo);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> searchNews(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("searchvalue") String searchvalue, // 关键字
                                     @Field("per") String per,//当前页显示多少条数据
                                     @Field("page_no") int pageNo);    //开始页
}
