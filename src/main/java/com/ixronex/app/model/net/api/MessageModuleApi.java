/*
 * Declares Retrofit calls for message lists and message deletion, each a form-encoded POST to the
 * relative path "route" that returns a Flowable of the JSON body as a Gson JsonObject. Requests
 * differ only in form fields, each sending method and auth_code; paging uses int per and page_no,
 * which are always sent.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageModuleApi {

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getMsgData(@Field("method") String method,
                                    @Field("auth_code") String authCode,
                                    @Field("msgtype") String msgtype,
                                    @Field("per") int per,
                                    @Field("page_no") int pageNo);

    /**
     * idString is a single string, so several ids must be joined by the caller; msgtype matches
     * the field used by getMsgData.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> removeItems(@Field("method") String method,
                                    @Field("auth_code") String authCode,
                                    @Field("idString") String idString,
                                    @Field("msgtype") String msgtype);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getSendCommentData(@Field("method") String method,
                                            @Field("auth_code") String authCode,
                                            @Field("per") int per,
                                            @Field("page_no") int pageNo);

    /**
     * Deletes sent comments named in one commentids string, with no msgtype field.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> removeSendCommentItems(@Field("method") String method,
                                             @Field("auth_code") String authCode,
                                             @Field("commentids") String commentids);

    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getUnreadCnt(@Field("method") String method,
                                    @Field("auth_code") String authCode);
}
