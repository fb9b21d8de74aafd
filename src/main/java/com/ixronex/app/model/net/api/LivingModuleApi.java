/*
 * Declares two Retrofit calls that fetch a chat list and a chat's detail; each posts method,
 * auth_code and an int id to the relative path "route".
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Both signatures are identical, so only the method value tells the server which of the two to
 * run.
 */
public interface LivingModuleApi {

    //获取聊天列表
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getChatList(@Field("method") String method,
                                     @Field("auth_code") String auth_code,
                                     @Field("id") int id);


    //获取聊天详情
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getChatDetail(@Field("method") String method,
                                     @Field("auth_code") String auth_code,
                                     @Field("id") int id);


}
