/*
 * Callbacks HomeSearchPresenter invokes on the home search screen: one per result kind (hot terms,
 * first and next news pages, movie-and-cinema results), plus loading show/dismiss and an error
 * message.
 */
package com.ixronex.app.view.searchmodule.mvp;

import com.ixronex.app.model.entity.HotSearchDataEntity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.SearchMovieAndCinemaDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface HomeSearchView extends MvpView {
    void showHotSearchData(HotSearchDataEntity indexDataEntity);
    void showRefreshNewsData(IndexDataEntity indexDataEntity);
    void showMoreNewsData(IndexDataEntity indexDataEntity);
    void showRefreshMovieAndCinemaData(SearchMovieAndCinemaDataEntity data);
    void showLoading();
    void dismissLoading();
    void showError(String error);
}
