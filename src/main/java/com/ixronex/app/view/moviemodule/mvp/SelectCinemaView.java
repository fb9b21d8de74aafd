/*
 * Callbacks that SelectCinemaPresenter uses to deliver the first page and later pages of cinemas,
 * the counties and an ad, to toggle a loading indicator and to show error text.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.model.entity.CinemaDataEntity;
import com.ixronex.app.model.entity.CountryListEntity;
import com.ixronex.app.model.entity.SlideDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SelectCinemaView extends MvpView {

    void showRefreshData(CinemaDataEntity cinemaDataEntity);

    void showMoreData(CinemaDataEntity cinemaDataEntity);

    void showCountryDate(CountryListEntity countryListEntity);

    void showLoading();

    void dismissLoading();

    void showError(String desc);

    void showAd(SlideDataEntity slideDataEntity);
}
