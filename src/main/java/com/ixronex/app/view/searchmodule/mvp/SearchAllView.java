/*
 * Callbacks SearchAllPresenter invokes on the combined search screen. Each of four categories has
 * a method that replaces the list with the first page and one that appends later pages. There are
 * also loading show/dismiss and an error message.
 */
package com.ixronex.app.view.searchmodule.mvp;

import com.ixronex.app.model.entity.CinemaDataEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.ShowListEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SearchAllView extends MvpView {
    void showRefreshMovieData(MovieListDataEntity movieListData);
    void showMoreMovieData(MovieListDataEntity movieListData);
    void showLoading();
    void dismissLoading();
    void showError(String error);
    void showRefreshCinemaData(CinemaDataEntity cinemaData);
    void showMoreCinemaData(CinemaDataEntity cinemaData);
    void showRefreshShowData(ShowListEntity showListData);
    void showMoreShowData(ShowListEntity showListData);
    void showRefreshMallData(GoodListEntity goodListData);
    void showMoreMallData(GoodListEntity goodListData);
}
