/*
 * Carries one reply-list page from the presenter to an EventBus subscriber, together with the
 * adapter that should show it. isRefresh is true when refreshReply posts the page to replace the
 * list, and false when loadMoreReply posts it to be appended.
 */
package com.ixronex.app.view.commentmodule.event;

import com.ixronex.app.model.entity.CommentListDataEntity;
import com.ixronex.app.view.commentmodule.adapter.SecondCommentAdapter;

/**
 * desc: 二级评论列表刷新、加载更多时发送此event
 */
public class CommentListItemEvent {

    private CommentListDataEntity commentDataEntity;
    private SecondCommentAdapter secondCommentAdapter;
    private int position;
    private boolean isRefresh;

    public CommentListItemEvent (CommentListDataEntity commentDataEntity ,SecondCommentAdapter secondCommentAdapter ,boolean isRefresh ) {
        this.commentDataEntity = commentDataEntity;
        this.secondCommentAdapter = secondCommentAdapter;
        this.position = position;
        this.isRefresh = isRefresh;
    }

    public CommentListDataEntity getCommentDataEntity() {
        return commentDataEntity;
    }

    public SecondCommentAdapter getSecondCommentAdapter() {
        return secondCommentAdapter;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
