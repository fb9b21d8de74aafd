/*
 * Callbacks that ShangYingNowPresenter uses to show the hot movie list with the caller's isChanged
 * flag, an ad, error messages and a loading indicator.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShangYingNowView extends MvpView {

    void showRefreshData(MovieListDataEntity movieListDataEntity,boolean isChanged);

    void showMessage(String message);

    void showLoading();

    void dismissLoading();

    void showAd(SlideDataEntity slideDataEntity);

}
