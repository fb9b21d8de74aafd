/*
 * Value holder whose constructor stores a review entity, the adapter for its replies and a refresh
 * flag, which receivers read back through getters.
 */
package com.ixronex.app.view.moviemodule.event;

import com.ixronex.app.model.entity.CommentListDataEntity;
import com.ixronex.app.view.moviemodule.adapter.SecondMovieCommentAdapter;

/**
 * 用于在影片详情界面 选择查看 某条影评的二级评论
 */
public class MovieCommentListItemEvent {
    private CommentListDataEntity commentDataEntity;
    private SecondMovieCommentAdapter secondMovieCommentAdapter;
    private int position;
    private boolean isRefresh;

    public CommentListDataEntity getCommentDataEntity() {
        return commentDataEntity;
    }

    public SecondMovieCommentAdapter getSecondMovieCommentAdapter() {
        return secondMovieCommentAdapter;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Each argument fills its matching field, and no setters exist, so an event's contents stay as
     * they were when it was posted.
     */
    public MovieCommentListItemEvent(CommentListDataEntity commentDataEntity, SecondMovieCommentAdapter secondMovieCommentAdapter, boolean isRefresh) {
        this.commentDataEntity = commentDataEntity;
        this.secondMovieCommentAdapter = secondMovieCommentAdapter;
        this.position = position;
        this.isRefresh = isRefresh;
    }
}
