/*
 * Declares Retrofit calls for account sign-in and registration: login by password or verify code,
 * token login, third-party login, sending and checking verify codes, and password reset. Each
 * posts form fields to route and emits the raw JsonObject, and loginmode sends method alone, with
 * no auth_code.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserModuleApi {
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> loginmode(@Field("method") String method);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> sendForgetPwdVerifyCode(@Field("method") String method,
                             @Field("auth_code") String authCode,
                             @Field("mobile") String mobile );

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> findPassword(@Field("method") String method,
                                      @Field("auth_code") String authCode,
                                      @Field("mobile") String mobile,
                                      @Field("verify") String verify,
                                      @Field("password") String password);

    /**
     * Sends the password exactly as passed; this interface applies no encoding beyond form URL
     * encoding, so any hashing has to happen in the caller.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> login(@Field("method") String method,
                      @Field("auth_code") String authCode,
                      @Field("mobile") String mobile,
                      @Field("password") String password);

    /**
     * loginToken is the only credential here besides auth_code; no mobile or password is sent.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> jydllogin(@Field("method") String method,
                              @Field("auth_code") String authCode,
                              @Field("loginToken") String loginToken);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getVerifyCode(@Field("method") String method,
                              @Field("auth_code") String authCode,
                              @Field("mobile") String mobile);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> validVerifyCode(@Field("method") String method,
                             @Field("auth_code") String authCode,
                             @Field("mobile") String mobile,
                             @Field("verify") String verify);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> reg(@Field("method") String method,
                                       @Field("auth_code") String authCode,
                                       @Field("mobile") String mobile,
                                       @Field("verify") String verify,
                                       @Field("password") String password);

    /**
     * The Java parameter verifyCode is sent under the field name verify, as in reg and
     * findPassword, because Retrofit names each field from its annotation, not from the parameter.
     * If inviter is null, Retrofit omits that field.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> regorlogin(@Field("method") String method,
                           @Field("auth_code") String authCode,
                           @Field("mobile") String mobile,
                           @Field("verify") String verifyCode,
                           @Field("inviter") String inviter); // 邀请码


    /**
     * Takes open_id before type, the reverse of thirdPartBind in OtherModuleApi, and nickname and
     * headimgurl before uid; all are Strings, so order mistakes compile.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> thirdpartyLogin(@Field("method") String method,
                                @Field("auth_code") String authCode,
                                @Field("open_id") String openId,
                                @Field("type") String type,
                                @Field("nickname") String nickname,
                                @Field("headimgurl") String headimgurl,
                                @Field("uid") String uid);


}
