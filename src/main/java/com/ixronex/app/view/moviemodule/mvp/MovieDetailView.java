/*
 * Callbacks the movie detail presenter makes on its view. Comment pages arrive either as a fresh
 * first page or as a later page.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.model.entity.MovieCommentListDataEntity;
import com.ixronex.app.model.entity.MovieDetail4Entity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MovieDetailView extends MvpView {

    void showFreshData(MovieCommentListDataEntity movieCommentListDataEntity);

    void showMoreData(MovieCommentListDataEntity movieCommentListDataEntity);

    void showError(String desp);

    void showMovieData(MovieDetail4Entity movieDetailEntity);

    /**
     * type is the action string given to addAttention or delAttention; attionState is true after
     * adding and false after removing.
     */
    void refreshState(String type, boolean attionState);
}
