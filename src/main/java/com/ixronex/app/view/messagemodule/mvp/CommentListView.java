/*
 * Callbacks that CommentListPresenter uses to give a message view its pages, error texts,
 * loading-dialog state and movie comment details.
 */
package com.ixronex.app.view.messagemodule.mvp;

import com.ixronex.app.model.entity.MovieCommentDetailsEntity;
import com.ixronex.app.model.entity.MyMessageDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface CommentListView extends MvpView {
    void showRefreshData(MyMessageDataEntity data);
    void showMoreData(MyMessageDataEntity data);
    void showMessage(String message);
    void showDialog();
    void dissmissDialog();
    void showMovieComment(MovieCommentDetailsEntity movieCommentDetailsEntity,int mainId);
}
