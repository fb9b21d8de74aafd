/*
 * Callbacks that MyCommentPresenter uses to give its view comment-list pages, error texts,
 * loading-dialog state and movie comment details.
 */
package com.ixronex.app.view.messagemodule.mvp;

import com.ixronex.app.model.entity.MyCommentDataEntity;
import com.ixronex.app.model.entity.MovieCommentDetailsEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MyCommentView extends MvpView {
    void showRefreshData(MyCommentDataEntity data);
    void showMoreData(MyCommentDataEntity data);
    void showMessage(String message);
    void showDialog();
    void dissmissDialog();
    void showMovieComment(MovieCommentDetailsEntity movieCommentDetailsEntity, int mainId);
}
