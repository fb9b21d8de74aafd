/*
 * Receives the city list, or an error message, from SelectCityPresenter.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.model.entity.CityListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SelectCityView extends MvpView {

    void getMovieCityList(CityListDataEntity data);

    void showMessage(String message);
}
