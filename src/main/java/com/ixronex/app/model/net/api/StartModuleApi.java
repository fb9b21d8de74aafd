/*
 * Retrofit interface that POSTs a form-encoded request to route with only a method field, emitting
 * the raw JSON as a Flowable.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StartModuleApi {

    /**
     * 获取闪屏页面数据
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getSplashData(@Field("method") String method);


}
