/*
 * Retrofit interface whose one call POSTs a form to route with method and auth_code fields and
 * emits the raw JSON response.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GewaraModuleApi {

    /**
     * 获取格瓦啦网址信息
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getGewaraContent(@Field("method") String method,
                                       @Field("auth_code") String auth_code);

}
