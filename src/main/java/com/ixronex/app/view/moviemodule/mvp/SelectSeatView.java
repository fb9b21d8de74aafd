/*
 * Receives the seat table, or an error message, from SelectSeatPresenter.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.model.entity.MovieSeatDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SelectSeatView extends MvpView {

    void showMovieSeatTable(MovieSeatDataEntity data);

    void showMessage(String message);
}
