/*
 * Callbacks that ShangYingSoonPresenter uses for the first and later pages of upcoming movies, an
 * ad, a loading indicator, two kinds of error text, and the attention state of a single row.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ShangYingSoonView extends MvpView {

    void showRefreshData(MovieListDataEntity movieListDataEntity);

    void showMoreData(MovieListDataEntity movieListDataEntity);

    void showMessage(String message);

    void showLoading();

    void dismissLoading();

    void showError(String message);

    //刷新已关注状态
    void refreshState(String action, boolean isAttention, int position);

    void showAd(SlideDataEntity slideDataEntity);

}
