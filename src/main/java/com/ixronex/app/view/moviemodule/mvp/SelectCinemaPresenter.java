/*
 * Drives a cinema-selection screen. It loads a paged list of cinemas for one movie in a city, the
 * county list for that city and an ad slide, and passes each result or error text to a
 * SelectCinemaView. The constructor sets the city, movie, coordinates and the stored user's auth
 * code on the use cases once. After that, refresh and loadMore change only the play date, the
 * county code and the page. Both list calls share one SelectCinemaUsecase instance, so the values
 * from the latest call are the ones in effect. detachView unsubscribes all three use cases after
 * the base class detaches the view.
 */
package com.ixronex.app.view.moviemodule.mvp;

import android.util.Log;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.index.AdUseCase;
import com.ixronex.app.domain.usecase.movie.SelectCinemaUsecase;
import com.ixronex.app.domain.usecase.movie.SelectCountryUsecase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.CinemaDataEntity;
import com.ixronex.app.model.entity.CountryListEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.SlideDataEntity;

public class SelectCinemaPresenter extends BasePresenter<SelectCinemaView> {

    private SelectCinemaUsecase selectCinemaUsecase = new SelectCinemaUsecase();
    private SelectCountryUsecase selectCountryUsecase = new SelectCountryUsecase();
    private AdUseCase adUseCase = new AdUseCase();
    /**
     * The user row is read once, when the presenter is created, and the constructor copies its
     * auth_code into the cinema request.
     */
    private UserTable userTable = UserDaoImpl.getInstance().getUser();
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();

    /**
     * 初始化数据
     * @param citycode   城市编码
     */
    public SelectCinemaPresenter(String citycode,String movieid,String latitude,String longitude){
        // The county code is not set here, because refresh and loadMore pass it in on every call
        // together with the play date.
        selectCinemaUsecase.setAuth_code(userTable.auth_code);
        selectCinemaUsecase.setCitycode(citycode);
        selectCinemaUsecase.setMovieid(movieid);
        selectCinemaUsecase.setLatitude(latitude);
        selectCinemaUsecase.setLongitude(longitude);
        selectCountryUsecase.setCitycode(citycode);
    }

    /**
     * Loads the list again from page 0 with 20 cinemas per page. The loading indicator is hidden
     * on both outcomes. On error, checkErrorEntity runs first, then the indicator is hidden, then
     * the error description is shown.
     */
    public void refresh(String playdate,String countrycode){
        getView().showLoading();
        selectCinemaUsecase.setPlaydate(playdate);
        selectCinemaUsecase.setCountycode(countrycode);
        selectCinemaUsecase.setPer(20);
        // Page numbering starts at 0. A refresh always resets to the first page, so the caller's
        // page counter has to start over from here.
        selectCinemaUsecase.setPage_no(0);
        selectCinemaUsecase.execute(new DefaultSubscriber<CinemaDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CinemaDataEntity cinemaDataEntity) {
                getView().showRefreshData(cinemaDataEntity);
                getView().dismissLoading();
            }
        });
    }

    /**
     * Fetches one more page of 20 cinemas, and the caller tracks page_no. Unlike refresh, this
     * call shows no loading indicator and does not call checkErrorEntity on error.
     */
    public void loadMore(String playdate,String countrycode,int page_no){
        selectCinemaUsecase.setPlaydate(playdate);
        selectCinemaUsecase.setCountycode(countrycode);
        selectCinemaUsecase.setPer(20);
        selectCinemaUsecase.setPage_no(page_no);
        selectCinemaUsecase.execute(new DefaultSubscriber<CinemaDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CinemaDataEntity cinemaDataEntity) {
                getView().showMoreData(cinemaDataEntity);
            }
        });
    }

    /**
     * Loads the counties for the city given to the constructor. This success callback is the only
     * one here that checks getView() for null, and when it is null it logs instead of calling the
     * view.
     */
    public void countryDate(){
        selectCountryUsecase.execute(new DefaultSubscriber<CountryListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CountryListEntity countryListEntity) {
                if (getView() != null)
                    getView().showCountryDate(countryListEntity);
                else {
                    Log.e("MVP", "SelectCinemaPresenter  -- countryDate __getView空指针");
                }
            }
        });
    }

    /**
     * The ad city comes from the app-wide config, not from the constructor's citycode.
     * Integer.parseInt throws NumberFormatException if that value is not a decimal integer, and
     * this happens before execute is reached.
     */
    public void getAd(String type) {
        adUseCase.setType(type);
        adUseCase.setCitycode(Integer.parseInt(appConfigManger.getCityCode()));

        adUseCase.execute(new DefaultSubscriber<SlideDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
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
        // Each use case this presenter created is unsubscribed here, once the base class has
        // detached the view.
        selectCinemaUsecase.unsubscribe();
        selectCountryUsecase.unsubscribe();
        adUseCase.unsubscribe();
    }
}
