/*
 * Retrofit endpoints against the WeChat open API, used to trade a login code for an access token
 * and then to fetch the user's profile.
 */
package com.ixronex.app.sdk.wechat.api;

import com.ixronex.app.sdk.wechat.WeChatUserInfoBean;
import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 说明：此处只用于微信的TOKEN获取和登录获取用户信息
 */
public interface WeChatApi {
    public static final String BASE_URL = "https://api.weixin.qq.com";

    /**
     * Returns the raw JSON, so callers read the token fields themselves.
     */
    @GET("/sns/oauth2/access_token")
    Observable<JsonObject> getAccesstoken(@Query("appid") String appid,
                                          @Query("secret") String secret,
                                          @Query("code") String code,
                                          @Query("grant_type") String grant_type);

    /**
     * Takes the access_token and openid from the token step.
     */
    @GET("/sns/userinfo")
    Observable<WeChatUserInfoBean> getUserInfo(@Query("access_token") String access_token,
                                               @Query("openid") String openid);
}
