/*
 * Searches cinemas for a city, movie and location fixed at construction, with a search value that
 * can change between requests. refreshSearch restarts at page 0 behind a loading indicator, while
 * loadMore fetches a page chosen by the caller without one. Both share a single usecase at 10
 * items per page.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.movie.SelectCinemaUsecase;
import com.ixronex.app.model.entity.CinemaDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;

public class SearchCinemaPresenter extends BasePresenter<SearchCinemaView> {

    private SelectCinemaUsecase selectCinemaUsecase;
    private UserTable userTable;

    public SearchCinemaPresenter(String citycode, String movieid, String latitude, String longitude) {
        this.selectCinemaUsecase = new SelectCinemaUsecase();
        userTable = UserDaoImpl.getInstance().getUser();
        selectCinemaUsecase.setAuth_code(userTable.auth_code);
        selectCinemaUsecase.setCitycode(citycode);
        selectCinemaUsecase.setMovieid(movieid);
        selectCinemaUsecase.setLatitude(latitude);
        selectCinemaUsecase.setLongitude(longitude);
    }

    /**
     * Takes effect on the next refreshSearch or loadMore, since it only updates the usecase.
     */
    public void setSearchValue(String searchStr) {
        selectCinemaUsecase.setSearchvalue(searchStr);
    }

    /**
     * Loading is shown first. Success shows the data and then dismisses the indicator; an error
     * dismisses it and then shows the message, so both reply paths close it.
     */
    public void refreshSearch() {
        getView().showLoading();
        selectCinemaUsecase.setPer(10);
        selectCinemaUsecase.setPage_no(0);
        selectCinemaUsecase.execute(new DefaultSubscriber<CinemaDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                getView().dismissLoading();
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CinemaDataEntity movieAttionDataEntity) {
                getView().showRefreshData(movieAttionDataEntity);
                getView().dismissLoading();
            }
        });
    }

    /**
     * No loading indicator here, so there is nothing to dismiss. Page and size are set on every
     * call because refreshSearch uses the same usecase.
     */
    public void loadMore(int page) {
        selectCinemaUsecase.setPer(10);
        selectCinemaUsecase.setPage_no(page);
        selectCinemaUsecase.execute(new DefaultSubscriber<CinemaDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CinemaDataEntity movieAttionDataEntity) {
                getView().showMoreData(movieAttionDataEntity);
            }
        });
    }

    /**
     * Cancels the search usecase's subscription after the base class detaches the view.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        selectCinemaUsecase.unsubscribe();
    }
}
