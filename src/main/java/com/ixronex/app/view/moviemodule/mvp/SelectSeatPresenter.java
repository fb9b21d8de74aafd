/*
 * Fetches the seat table for the given opiid and passes it, or the error description, to a
 * SelectSeatView. The request is unsubscribed when the view detaches.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.movie.GetMovieSeatTableUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieSeatDataEntity;

public class SelectSeatPresenter extends BasePresenter<SelectSeatView> {

    private GetMovieSeatTableUsecase getMovieSeatTableUsecase = new GetMovieSeatTableUsecase();

    /**
     * Each call overwrites the opiid on the shared use case before it executes. On error,
     * checkErrorEntity runs before the message is shown.
     */
    public void getMovieSeatTable(String opiid){
        getMovieSeatTableUsecase.setOpiid(opiid);
        getMovieSeatTableUsecase.execute(new DefaultSubscriber<MovieSeatDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieSeatDataEntity movieSeatDataEntity) {
                getView().showMovieSeatTable(movieSeatDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getMovieSeatTableUsecase.unsubscribe();
    }
}
