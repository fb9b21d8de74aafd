/*
 * Callbacks the movie tab presenter uses: one for the hot-movie list, plus separate refresh and
 * load-more callbacks for news.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.ixronex.app.model.entity.IndexNewsDataEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;

public interface HomeMovieView extends BaseHomeView {

    void showRefreshMovieList(MovieListDataEntity movieListDataEntity);

    void showNewsRefreshData(IndexNewsDataEntity data);

    void showNewsLoadMoreData(IndexNewsDataEntity data);
}
