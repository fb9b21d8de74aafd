package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Posts form fields to the shared "route" path. The method field picks the server operation;
 * auth_code is the only other field sent.
 */
public interface ChargeModuleApi {

    /**
     * 获取余额接口
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getBalance(@Field("method") String method,
                                    @Field("auth_code") String auth_code);

}
