/*
 * Declares Retrofit calls for app-wide services: base info, version check, feedback threads, push
 * device registration, help problems, notices and third-party account binding. Each call sends its
 * arguments as form fields and emits the undecoded JsonObject. All but getAppVersion post to the
 * relative path route, so the form fields, such as method, are what tell those requests apart.
 * Most also send auth_code after method, while getTicketSwitch sends method alone. Subscribing to
 * a returned Flowable starts the request, and each new subscription sends it again.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OtherModuleApi {
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getBaseInfo(@Field("method") String method, @Field("auth_code") String authCode);

    /**
     * Unlike the other calls here, this posts to get.dhtml instead of route, so it resolves to a
     * different path under the same base URL; os is sent as a plain string.
     */
    @POST("get.dhtml")
    @FormUrlEncoded
    Flowable<JsonObject> getAppVersion(@Field("method") String method,
                                       @Field("auth_code") String authCode,
                                       @Field("os") String os);

    /**
     * feedback_pic and otherinfo are plain strings; if a caller passes null for either, Retrofit
     * leaves that field out of the body instead of sending an empty value.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> feedbackCommit(@Field("method") String method,
                                        @Field("auth_code") String authCode,
                                        @Field("content") String content,
                                        @Field("feedback_pic") String feedbackPic,
                                        @Field("otherinfo") String otherinfo);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> bindPushDevice(@Field("method") String method,
                                        @Field("auth_code") String authCode,
                                        @Field("devid") String devid);

    /**
     * All five device fields are Strings, so a swapped argument still compiles; keep the order
     * regid, deviceid, ostype, osversion, appversion.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> regPushDevice(@Field("method") String method,
                                       @Field("auth_code") String authCode,
                                       @Field("regid") String regid,
                                       @Field("deviceid") String deviceid,
                                       @Field("ostype") String ostype,
                                       @Field("osversion") String osversion,
                                       @Field("appversion") String appversion);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getProblems(@Field("method") String method,
                                     @Field("auth_code") String authCode,
                                     @Field("page_no") int pageNo);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getProblemDetail(@Field("method") String method,
                                          @Field("auth_code") String authCode,
                                          @Field("id") int id);

    /**
     * fid is a long here and in setStatus, unlike the int ids used elsewhere; per sets the page
     * size, and the page argument is sent under the field name page_no.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getFeedbackDetail(@Field("method") String method,
                                           @Field("auth_code") String authCode,
                                           @Field("fid") long fid,
                                           @Field("per") int per,
                                           @Field("page_no") int page);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> setStatus(@Field("method") String method,
                                    @Field("auth_code") String authCode,
                                    @Field("fid") long fid,
                                    @Field("status") String status);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getFeedback(@Field("method") String method,
                                     @Field("auth_code") String authCode);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getUnreadCnt(@Field("method") String method,
                                      @Field("auth_code") String authCode);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getNoticeInfo(@Field("method") String method,
                                        @Field("auth_code") String authCode);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getBindWx(@Field("method") String method,
                                        @Field("auth_code") String authCode);

    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getUrgentNotice(@Field("method") String method,
                                       @Field("auth_code") String authCode);

    /**
     * Sends type before open_id, the reverse of the order used by thirdpartyLogin in
     * UserModuleApi, so check argument order when moving calls between the two; every field is a
     * String, so a mix-up compiles.
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> thirdPartBind(@Field("method") String method,
                                         @Field("auth_code") String authCode,
                                         @Field("type") String type,
                                         @Field("open_id") String open_id,
                                         @Field("uid") String uid,
                                         @Field("headimgurl") String headimgurl);

    /**
     * 购票、卡券、余额与活动的开关
     */
    @POST("route")
    @FormUrlEncoded
    Flowable<JsonObject> getTicketSwitch(@Field("method") String method);
}
