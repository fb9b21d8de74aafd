/*
 * Loads the hot movie list and an ad slide for a city and passes them to a ShangYingNowView.
 * setCityCode is the only place in this presenter that gives either use case a city code, so it
 * comes before refresh or getAd. Unlike the other list presenters, errors here are shown without a
 * call to checkErrorEntity. detachView unsubscribes all three held use cases.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.index.AdUseCase;
import com.ixronex.app.domain.usecase.movie.GetHotMovieListUsecase;
import com.ixronex.app.domain.usecase.movie.GetMovieCityListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;

public class ShangYingNowPresenter extends BasePresenter<ShangYingNowView> {

    private GetHotMovieListUsecase getHotMovieListUsecase = new GetHotMovieListUsecase();
    private GetMovieCityListUsecase getMovieCityListUsecase = new GetMovieCityListUsecase();
    private AdUseCase adUseCase = new AdUseCase();

    /**
     * cityCode goes to the movie list as text and to the ad use case as an int. Integer.parseInt
     * throws NumberFormatException on a non-numeric code, and by then the movie list has already
     * received it.
     */
    public void setCityCode(String cityCode) {
        getHotMovieListUsecase.setCitycode(cityCode);
        adUseCase.setCitycode(Integer.parseInt(cityCode));
    }

    /**
     * The cinema id and play date are cleared to empty strings on every call. isChanged is passed
     * unchanged to showRefreshData, and it is final so the callback can capture it.
     */
    public void refresh(final boolean isChanged) {
        getView().showLoading();
        getHotMovieListUsecase.setCinemaid("");
        getHotMovieListUsecase.setPlaydate("");
        getHotMovieListUsecase.execute(new DefaultSubscriber<MovieListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieListDataEntity movieListDataEntity) {
                getView().dismissLoading();
                getView().showRefreshData(movieListDataEntity, isChanged);
            }
        });
    }

    public void getAd(String type) {
        adUseCase.setType(type);

        adUseCase.execute(new DefaultSubscriber<SlideDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(SlideDataEntity slideDataEntity) {
                getView().showAd(slideDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getHotMovieListUsecase.unsubscribe();
        getMovieCityListUsecase.unsubscribe();
        adUseCase.unsubscribe();
    }
}
