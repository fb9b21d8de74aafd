/*
 * Declares Retrofit calls for comments: paged listing, liking a comment, and posting a comment or
 * a reply. Each call posts form fields to the relative path "route", method names the operation,
 * and the raw JsonObject reply arrives through a Flowable.
 */
package com.ixronex.app.model.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getCommentList and sendComment are overloaded. Retrofit builds the form only from the chosen
 * overload's parameters, so auth_code, rootid and refid appear in a request only when the caller
 * picks a signature that has them. An int cannot be null, so each int parameter is always sent as
 * its decimal text.
 */
public interface CommentModuleApi {

    //获取评论列表
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getCommentList(@Field("method") String method,
                                        @Field("maintype") String maintype,
                                        @Field("mainid") int mainid,
                                        @Field("level") int level,
                                        @Field("per") int per,
                                        @Field("page_no") int pageno);

    /**
     * An anonymous listing with rootid. Both anonymous forms put int values after the two strings,
     * so Java picks between them by argument count: seven arguments select this one, six select
     * the first.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getCommentList(@Field("method") String method,
                                        @Field("maintype") String maintype,
                                        @Field("mainid") int mainid,
                                        @Field("level") int level,
                                        @Field("rootid") int rootid,
                                        @Field("per") int per,
                                        @Field("page_no") int pageno);

    /**
     * A listing that sends auth_code. Java tells it apart from the rootid overload above by the
     * fourth argument, a String here and an int there, so a call like (m, t, 5, code, 1, 10, 1)
     * lands here.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getCommentList(@Field("method") String method,
                                        @Field("maintype") String maintype,
                                        @Field("mainid") int mainid,
                                        @Field("auth_code") String auth_code,
                                        @Field("level") int level,
                                        @Field("per") int per,
                                        @Field("page_no") int pageno);

    /**
     * The only eight-argument form; it sends both auth_code and rootid, so it carries every field
     * used by the other listings.
     */
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> getCommentList(@Field("method") String method,
                                        @Field("maintype") String maintype,
                                        @Field("mainid") int mainid,
                                        @Field("auth_code") String auth_code,
                                        @Field("level") int level,
                                        @Field("rootid") int rootid,
                                        @Field("per") int per,
                                        @Field("page_no") int pageno);

    //点赞接口
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> likeComment(@Field("method") String method,
                                     @Field("auth_code") String auth_code,
                                     @Field("commentid") int commentid);


    //发送评论接口
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> sendComment(@Field("method") String method,
                                     @Field("auth_code") String auth_code,
                                     @Field("maintype") String maintype,
                                     @Field("mainid") int mainid,
                                     @Field("content") String content);

    //发送评论接口 回复评论时带上refid
    @FormUrlEncoded
    @POST("route")
    Flowable<JsonObject> sendComment(@Field("method") String method,
                                     @Field("auth_code") String auth_code,
                                     @Field("maintype") String maintype,
                                     @Field("mainid") int mainid,
                                     @Field("content") String content,
                                     @Field("refid") int refid);
}
