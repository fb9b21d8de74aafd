/*
 * Loads the movie city list through a single use case each time getMovieCity is called. It passes
 * either the data or the server's error description to a SelectCityView. The request is
 * unsubscribed when the view detaches.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.movie.GetMovieCityListUsecase;
import com.ixronex.app.model.entity.CityListDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;

public class SelectCityPresenter extends BasePresenter<SelectCityView> {

    private GetMovieCityListUsecase getMovieCityListUsecase = new GetMovieCityListUsecase();

    /**
     * No parameters are set on the use case before execute, and no loading indicator is shown.
     */
    public void getMovieCity(){
        getMovieCityListUsecase.execute(new DefaultSubscriber<CityListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CityListDataEntity data) {
                getView().getMovieCityList(data);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getMovieCityListUsecase.unsubscribe();
    }
}
