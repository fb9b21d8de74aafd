/*
 * Declares Retrofit calls for news lists and single news items. Each call posts a form-encoded
 * body to the relative path route, resolved against the Retrofit base URL, and emits the raw Gson
 * JsonObject, so callers parse the response themselves. No request is sent until the returned
 * Flowable is subscribed.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsModuleApi {

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getNewsList(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("typeid") int typeid,
                                     @Field("catename") String catename,
                                     @Field("page_no") int pageNo,
                                     @Field("per") int per);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getNewsById(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("id") int id);


    /**
     * Has the same parameters as getNewsById; on the wire the two differ only by the method value
     * the caller passes.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getNewsDetail4ById(@Field("method") String method,
                                            @Field("auth_code") String authCode,
                                            @Field("id") int id);
}
