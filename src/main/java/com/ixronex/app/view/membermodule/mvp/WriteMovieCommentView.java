/*
 * Callbacks that WriteMovieCommentPresenter drives, plus getScore and getContent, which it reads
 * as strings when sending a comment.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.MovieCommentDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface WriteMovieCommentView extends MvpView {

    void showData(MovieCommentDataEntity movieCommentEntity);

    String getScore();

    String getContent();

    void sendSuccess();

    void delSuccess();

    void showError(String msg);

}
