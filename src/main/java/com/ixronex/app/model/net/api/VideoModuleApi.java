/*
 * Declares Retrofit calls for a paged video list and for one video by id. Both post form fields to
 * route and emit the raw JsonObject, with page_no and per sent as ints.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoModuleApi {
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getVideoList(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("page_no") int pageNo,
                                     @Field("per") int per);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getVideoById(@Field("method") String method,
                                      @Field("auth_code") String authCode,
                                      @Field("id") int id);
}
