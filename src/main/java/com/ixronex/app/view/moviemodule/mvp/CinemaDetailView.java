/*
 * Callbacks that CinemaDetailPresenter uses to push cinema details, showtimes, dates, movies,
 * favourite state and messages to the screen.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.model.entity.CinemaDeatilEntity;
import com.ixronex.app.model.entity.MovieDateEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.MovieOrderListDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface CinemaDetailView extends MvpView {

    void showMessage(String message);

    /**
     * week receives the play date stored in the showtime request.
     */
    void showRefreshData(MovieOrderListDataEntity data, String week);

    void showPaiPianDate(MovieDateEntity data);

    /**
     * showDialog and dismisDialog wrap only the showtime request.
     */
    void showDialog();

    void dismisDialog();

    /**
     * This pair wraps only the hot movie request.
     */
    void showLoadingDialog();

    void dismissLoadingDialog();

    void showCinemaDetail(CinemaDeatilEntity data);

    void showMovie(MovieListDataEntity data);

    /**
     * isFav is true with the new relationship id, or false with "-1".
     */
    void refreshFav(boolean isFav, String id);
}
