/*
 * Screen-side contract the comment presenter calls back into. It has one path for error text, two
 * for successful posts, and two for first-level list pages, where a refresh replaces the list and
 * a further page is appended.
 */
package com.ixronex.app.view.commentmodule.mvp;

import com.ixronex.app.model.entity.CommentListDataEntity;
import com.ixronex.app.model.entity.SendCommentDataEntity;
import com.ixronex.app.view.commentmodule.adapter.CommentAdapter;
import com.ixronex.app.view.commentmodule.adapter.SecondCommentAdapter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface CommentView extends MvpView {

    void showMessage (String msg);

    void sendCommentSuccess (String success);

    /**
     * Holder and adapter are the objects the caller passed to the presenter, returned so the new
     * reply can be inserted where it was written.
     */
    void sendReplyCommentSuccess (String message , SendCommentDataEntity sendCommentDataEntity , int rootid , boolean isFirstLevel , int replayPosition , CommentAdapter.ViewHolder holder , SecondCommentAdapter adapter);


    void showRefreshData (CommentListDataEntity commentDataEntity);

    void showMoreData (CommentListDataEntity commentDataEntity);

}
