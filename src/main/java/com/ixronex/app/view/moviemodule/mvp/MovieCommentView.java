/*
 * Callbacks the comment presenter makes on its view: an error text, success of a plain post or of
 * a reply, and a fresh or further page of top-level comments. Second-level reply pages do not pass
 * through here; they arrive as EventBus events.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.model.entity.CommentListDataEntity;
import com.ixronex.app.model.entity.SendCommentDataEntity;
import com.ixronex.app.view.moviemodule.adapter.MovieCommentAdapter;
import com.ixronex.app.view.moviemodule.adapter.SecondMovieCommentAdapter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MovieCommentView extends MvpView {

    void showError(String desp);

    void sendCommentSuccess(String desp);

    /**
     * Receives the server's data for the new reply, plus the position details that were passed to
     * the reply form of sendComment, unchanged.
     */
    void sendReplyCommentSuccess(String desp, SendCommentDataEntity data, int rootId, boolean isFrom2Level, int replayPosition, MovieCommentAdapter.ViewHolder holder, SecondMovieCommentAdapter secondCommentAdapter);

    void showRefreshData(CommentListDataEntity commentListDataEntity);

    void showMoreData(CommentListDataEntity commentListDataEntity);
}
