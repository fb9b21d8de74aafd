/*
 * Loads a show's seat table and show information and checks a seat choice, each through its own
 * usecase whose inputs are set just before it runs. The section id lives inside the seat-table
 * usecase, so setSectionid must come before getMovieSeatTable, and getSectionid reads the id back
 * from there. No auth code is set on these usecases in this presenter.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.movie.GetMovieSeatTableUsecase;
import com.ixronex.app.domain.usecase.movie.GetMovieSeatValideUsecase;
import com.ixronex.app.domain.usecase.movie.GetOpenplayInfoUsecase;
import com.ixronex.app.domain.usecase.other.GetBaseInfoUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieSeatDataEntity;
import com.ixronex.app.model.entity.OpenPlayInfoEntity;

public class MovieSeatTablePxPresenter extends BasePresenter<MovieSeatTablePxView> {
    private GetBaseInfoUsecase getBaseInfoUsecase;
    private GetMovieSeatTableUsecase getMovieSeatTableUsecase;
    private GetOpenplayInfoUsecase getOpenplayInfoUsecase;
    private GetMovieSeatValideUsecase getMovieSeatValideUsecase;

    public MovieSeatTablePxPresenter() {
        this.getBaseInfoUsecase = new GetBaseInfoUsecase();
        this.getMovieSeatTableUsecase = new GetMovieSeatTableUsecase();
        this.getOpenplayInfoUsecase = new GetOpenplayInfoUsecase();
        this.getMovieSeatValideUsecase = new GetMovieSeatValideUsecase();
    }


    public void setSectionid(String sectionid) {
        getMovieSeatTableUsecase.setSectionid(sectionid);
    }
    public String getSectionid(){
        return getMovieSeatTableUsecase.getSectionid();
    }


    /**
     * Opens the dialog before the request, and each reply path dismisses it before showing its
     * result. An error is first passed through checkErrorEntity and is then shown as a message.
     */
    public void getMovieSeatTable(String opiid) {
        getView().showDialog();
        getMovieSeatTableUsecase.setOpiid(opiid);
        getMovieSeatTableUsecase.execute(new DefaultSubscriber<MovieSeatDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                getView().dismisDialog();
                getView().showMessage(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieSeatDataEntity movieSeatDataEntity) {
                getView().dismisDialog();
                getView().showMovieSeatTable(movieSeatDataEntity);
            }
        });
    }


    /**
     * Runs without the progress dialog. Failures go through checkErrorEntity, then to showMessage.
     */
    public void getOpenplayInfo(String opiid) {
        getOpenplayInfoUsecase.setOpiid(opiid);
        getOpenplayInfoUsecase.execute(new DefaultSubscriber<OpenPlayInfoEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                getView().showMessage(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(OpenPlayInfoEntity openPlayInfoEntity) {
                getView().showOpenplayInfo(openPlayInfoEntity);
            }
        });
    }

    /**
     * The usecase yields an ErrorResponseEntity even on success, and the error path hands its own
     * entity to the same showSeatValidate. The view therefore receives one type for both outcomes
     * and must read the entity to tell them apart. Only the error path calls checkErrorEntity
     * first.
     */
    public void getMovieSeatValide(String rowsseats) {
        getMovieSeatValideUsecase.setRowsseats(rowsseats);
        getMovieSeatValideUsecase.execute(new DefaultSubscriber<ErrorResponseEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                getView().showSeatValidate(responseEntity);
            }

            @Override
            public void onNext(ErrorResponseEntity seatValidateEntity) {
                getView().showSeatValidate(seatValidateEntity);
            }
        });
    }

    /**
     * Unsubscribes the three usecases that the request methods above run.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getMovieSeatTableUsecase.unsubscribe();
        getOpenplayInfoUsecase.unsubscribe();
        getMovieSeatValideUsecase.unsubscribe();
    }
}
