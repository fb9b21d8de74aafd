/*
 * Callbacks for the seat-table screen: the seat table, show information, messages, seat validation
 * results, and a progress dialog that the presenter opens and closes around seat-table loading.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieSeatDataEntity;
import com.ixronex.app.model.entity.OpenPlayInfoEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MovieSeatTablePxView extends MvpView {

    void showMovieSeatTable(MovieSeatDataEntity movieSeatDataEntity);

    void showOpenplayInfo(OpenPlayInfoEntity openPlayInfoEntity);

    void showMessage(String desp);

    /**
     * Called on both success and failure of a seat validation.
     */
    void showSeatValidate(ErrorResponseEntity responseEntity);

    void showDialog();

    void dismisDialog();
}
