/*
 * Runs the home search screen's requests and pushes each result or error description to the
 * attached HomeSearchView. Each public method sets parameters on a use case held in a field and
 * executes it with a subscriber that calls back into the view. The refresh methods reject empty
 * input with a fixed message and send no request. Otherwise they show a loading indicator and
 * dismiss it on both success and error. loadMoreNews changes only the page number, so it reuses
 * the search value from the last refreshNews, which must run first. detachView unsubscribes all
 * four use cases.
 */
package com.ixronex.app.view.searchmodule.mvp;

import android.text.TextUtils;

import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.movie.SearchMovieAndCinemaAndShopUsecase;
import com.ixronex.app.domain.usecase.movie.SearchMovieAndCinemaUsecase;
import com.ixronex.app.domain.usecase.search.SearchHotUsecase;
import com.ixronex.app.domain.usecase.search.SearchNewsUsecase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.HotSearchDataEntity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.SearchMovieAndCinemaDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class HomeSearchPresenter extends MvpBasePresenter<HomeSearchView> {
    /**
     * The use cases live for the presenter's lifetime, so values set on them persist between
     * calls; pagination relies on this.
     */
    private SearchHotUsecase searchHotUsecase=new SearchHotUsecase();
    private SearchNewsUsecase searchNewsUsecase=new SearchNewsUsecase();
    private SearchMovieAndCinemaUsecase searchMovieAndCinemaUsecase=new SearchMovieAndCinemaUsecase();
    private SearchMovieAndCinemaAndShopUsecase searchMovieAndCinemaAndShopUsecase=new SearchMovieAndCinemaAndShopUsecase();

    private AppConfigManger appConfigManger;
    public HomeSearchPresenter() {
        // Location and city code are read from this shared config on each call, not cached.
        appConfigManger=AppConfigManger.getInstance();
    }
    public void showHotSearch(String type){
        getView().showLoading();
        // Hot terms are requested from page 0 with an empty per value and the caller's type.
        searchHotUsecase.setPage_no(0);
        searchHotUsecase.setPer("");
        searchHotUsecase.setType(type);
        searchHotUsecase.execute(new DefaultSubscriber<HotSearchDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(HotSearchDataEntity IndexDataEntity) {
                getView().dismissLoading();
                getView().showHotSearchData(IndexDataEntity);
            }
        });
    }

    public void refreshNews(String content){
        // TextUtils.isEmpty is true for both null and "", so neither sends a request. A string of
        // only spaces is not empty and is sent.
        if(TextUtils.isEmpty(content)){
            getView().showError("搜索内容不能为空");
        }else {
            getView().showLoading();
            searchNewsUsecase.setSearchvalue(content);
            searchNewsUsecase.setPage_no(0);
            searchNewsUsecase.execute(new DefaultSubscriber<IndexDataEntity>() {
                @Override
                protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                    getView().dismissLoading();
                    getView().showError(errorResponseEntity.getError().getDesp());
                }

                @Override
                public void onNext(IndexDataEntity IndexDataEntity) {
                    getView().dismissLoading();
                        getView().showRefreshNewsData(IndexDataEntity);
                }
            });
        }
    }

    /**
     * No loading indicator is shown or dismissed here. Errors only report the description, and
     * results go to showMoreNews, which appends rather than replaces.
     */
    public void loadMoreNews(int pager_no){
            searchNewsUsecase.setPage_no(pager_no);
            searchNewsUsecase.execute(new DefaultSubscriber<IndexDataEntity>() {
                @Override
                protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                    getView().showError(errorResponseEntity.getError().getDesp());
                }

                @Override
                public void onNext(IndexDataEntity IndexDataEntity) {
                    getView().showMoreNewsData(IndexDataEntity);
                }
            });
    }

    public void refreshMovieAndCinema(String content){
        if(TextUtils.isEmpty(content)){
            getView().showError("搜索内容不能为空");
        }else {
            getView().showLoading();
            searchMovieAndCinemaUsecase.setSearchvalue(content);
            // The request carries the current latitude and longitude read from the config manager.
            searchMovieAndCinemaUsecase.setLatitude(appConfigManger.getLatitude());
            searchMovieAndCinemaUsecase.setLongitude(appConfigManger.getLontitude());
          searchMovieAndCinemaUsecase.execute(new DefaultSubscriber<SearchMovieAndCinemaDataEntity>() {
                @Override
                protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                    getView().dismissLoading();
                    getView().showError(errorResponseEntity.getError().getDesp());
                }

                @Override
                public void onNext(SearchMovieAndCinemaDataEntity searchMovieAndCinemaDataEntity) {
                    getView().dismissLoading();
                    getView().showRefreshMovieAndCinemaData(searchMovieAndCinemaDataEntity);
                }
            });
        }
    }

    /**
     * Like refreshMovieAndCinema, but it also sends the city code and uses a separate use case.
     * Both deliver to showRefreshMovieAndCinemaData.
     */
    public void refreshMovieAndCinemaAndShop(String content){
        if(TextUtils.isEmpty(content)){
            getView().showError("搜索内容不能为空");
        }else {
            getView().showLoading();
            searchMovieAndCinemaAndShopUsecase.setSearchvalue(content);
            searchMovieAndCinemaAndShopUsecase.setCitycode(appConfigManger.getCityCode());
            searchMovieAndCinemaAndShopUsecase.setLatitude(appConfigManger.getLatitude());
            searchMovieAndCinemaAndShopUsecase.setLongitude(appConfigManger.getLontitude());
            searchMovieAndCinemaAndShopUsecase.execute(new DefaultSubscriber<SearchMovieAndCinemaDataEntity>() {
                @Override
                protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                    getView().dismissLoading();
                    getView().showError(errorResponseEntity.getError().getDesp());
                }

                @Override
                public void onNext(SearchMovieAndCinemaDataEntity searchMovieAndCinemaDataEntity) {
                    getView().dismissLoading();
                    getView().showRefreshMovieAndCinemaData(searchMovieAndCinemaDataEntity);
                }
            });
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The base detach runs first, then each use case is unsubscribed so its callbacks stop
        // reaching the view.
        super.detachView(retainInstance);
        searchHotUsecase.unsubscribe();
        searchNewsUsecase.unsubscribe();
        searchMovieAndCinemaUsecase.unsubscribe();
        searchMovieAndCinemaAndShopUsecase.unsubscribe();
    }
}
