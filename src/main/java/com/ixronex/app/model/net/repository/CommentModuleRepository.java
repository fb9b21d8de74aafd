package com.ixronex.app.model.net.repository;

import com.ixronex.app.model.entity.CommentListDataEntity;
import com.ixronex.app.model.entity.SendCommentDataEntity;

import io.reactivex.Flowable;

public interface CommentModuleRepository {
    /**
     * 获取评论列表
     * @param token
     * @param module
     * @param objectId
     * @param page
     * @param rows
     * @param extra
     * @return
     */
    Flowable<CommentListDataEntity> getCommentList(String token,
                                                   int module,
                                                   int objectId,
                                                   int page,
                                                   int rows,
                                                   int extra);

    /**
     * 获取评论列表
     * @param token
     * @param module
     * @param objectId
     * @param page
     * @param rows
     * @param extra
     * @return
     */
    Flowable<CommentListDataEntity> getCommentList(String token,
                                                   int module,
                                                   String objectId,
                                                   int page,
                                                   int rows,
                                                   int extra);

    /**
     * 获取评论列表
     * @param token
     * @param module
     * @param objectId
     * @param page
     * @param rows
     * @return
     */
    Flowable<CommentListDataEntity> getCommentList(String token,
                                                   int module,
                                                   int objectId,
                                                   int page,
                                                   int rows);

    /**
     * 获取评论列表
     * @param token
     * @param module
     * @param objectId
     * @param page
     * @param rows
     * @param extra
     * @param commentId
     */
    Flowable<CommentListDataEntity> getCommentList(String token,
                                                   int module,
                                                   String objectId,
                                                   int page,
                                                   int rows,
                                                   int extra,
                                                   int commentId);

    /**
     * 点赞
     * @param token
     * @param id
     * @return
     */
    Flowable<Boolean> likeComment(String token, int id);

    /**
     * 发评论
     * @param token
     * @param message
     * @param module
     * @param objectId
     * @return
     */
    Flowable<SendCommentDataEntity> sendComment(String token,
                                                String message,
                                                int module,
                                                String objectId);

    /**
     * 发评论
     * @param token
     * @param message
     * @param module
     * @param objectId
     * @param replyId
     * @return
     */
    Flowable<SendCommentDataEntity> sendComment(String token,
                                                String message,
                                                int module,
                                                String objectId,
                                                int replyId);
}
