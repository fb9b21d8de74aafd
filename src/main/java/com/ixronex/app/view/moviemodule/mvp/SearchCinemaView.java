/*
 * Callbacks for the cinema search screen. showLoading and dismissLoading are called only around
 * refreshSearch.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.model.entity.CinemaDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SearchCinemaView extends MvpView {
    void showError(String desp);

    /**
     * Receives page 0 from refreshSearch.
     */
    void showRefreshData(CinemaDataEntity movieAttionDataEntity);

    /**
     * Receives a later page from loadMore.
     */
    void showMoreData(CinemaDataEntity movieAttionDataEntity);

    void dismissLoading();
    void showLoading();
}
