/*
 * Callbacks MovieCommentPresenter uses: a refreshed page of a member's movie comments, a further
 * page, or an error message.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.PersonalMovieCommentDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MovieCommentView extends MvpView{

    void showRefreshData(PersonalMovieCommentDataEntity dataEntity);

    void showMoreData(PersonalMovieCommentDataEntity dataEntity);

    void showError(String errorMsg);
}
