/*
 * Fetches paged search results for one term across four categories (movies, cinemas, shows and
 * mall goods) and hands them to a SearchAllView. The constructor writes the term into all four use
 * cases once, so every later call searches that same term. Each category has a refresh method,
 * which loads page 0 and wraps the request in show/dismiss loading, and a loadMore method, which
 * loads the caller's page with no loading indicator. Cinema requests also carry city code,
 * location and a page size of 10 from AppConfigManger. detachView unsubscribes all four use cases.
 */
package com.ixronex.app.view.searchmodule.mvp;

import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetGoodListUsecase;
import com.ixronex.app.domain.usecase.movie.SearchMovieUsecase;
import com.ixronex.app.domain.usecase.movie.SelectCinemaUsecase;
import com.ixronex.app.domain.usecase.show.SearchShowUsecase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.CinemaDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.ShowListEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class SearchAllPresenter extends MvpBasePresenter<SearchAllView> {
    private SearchMovieUsecase searchMovieUsecase=new SearchMovieUsecase();
    private SelectCinemaUsecase selectCinemaUsecase=new SelectCinemaUsecase();
    private SearchShowUsecase searchShowUsecase=new SearchShowUsecase();
    private GetGoodListUsecase searchGoodUsecase=new GetGoodListUsecase();
    private AppConfigManger appConfigManger=AppConfigManger.getInstance();

    /**
     * This is the only place the search term is set; to search a different term, create a new
     * presenter. The goods use case takes the term through setName rather than setSearchvalue.
     */
    public SearchAllPresenter(String content){
        searchMovieUsecase.setSearchvalue(content);
        selectCinemaUsecase.setSearchvalue(content);
        searchShowUsecase.setSearchvalue(content);
        searchGoodUsecase.setName(content);
    }
    /**
     * Page 0 plus the term from the constructor; the result replaces the movie list through
     * showRefreshMovieData.
     */
    public void refreshMovie(){
        getView().showLoading();
        searchMovieUsecase.setPage_no(0);
        searchMovieUsecase.execute(new DefaultSubscriber<MovieListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieListDataEntity movieListDataEntity) {
                getView().dismissLoading();
                getView().showRefreshMovieData(movieListDataEntity);
            }
        });
    }

    /**
     * Only the page number changes; the caller tracks which page comes next. Errors do not touch
     * the loading indicator because this path never shows it.
     */
    public void loadMoreMovie(int pager_no){
        searchMovieUsecase.setPage_no(pager_no);
        searchMovieUsecase.execute(new DefaultSubscriber<MovieListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieListDataEntity movieListDataEntity) {
                getView().showMoreMovieData(movieListDataEntity);
            }
        });
    }

    public void refreshCinema(){
        getView().showLoading();
        // City code and coordinates are read at call time, so a refresh after a location change
        // uses the new values.
        selectCinemaUsecase.setCitycode(appConfigManger.getCityCode());
        selectCinemaUsecase.setLatitude(appConfigManger.getLatitude());
        selectCinemaUsecase.setLongitude(appConfigManger.getLontitude());
        // Cinema pages are requested 10 at a time. loadMoreCinema sets the same size, so page
        // numbers line up between the two paths.
        selectCinemaUsecase.setPer(10);
        selectCinemaUsecase.setPage_no(0);
        selectCinemaUsecase.execute(new DefaultSubscriber<CinemaDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CinemaDataEntity cinemaDataEntity) {
                getView().dismissLoading();
                getView().showRefreshCinemaData(cinemaDataEntity);
            }
        });
    }

    /**
     * Re-sends city code, location and page size before paging. The values are the same as a
     * refresh only if the config has not changed in between.
     */
    public void loadMoreCinema(int page_no){
        selectCinemaUsecase.setCitycode(appConfigManger.getCityCode());
        selectCinemaUsecase.setLatitude(appConfigManger.getLatitude());
        selectCinemaUsecase.setLongitude(appConfigManger.getLontitude());
        selectCinemaUsecase.setPer(10);
        selectCinemaUsecase.setPage_no(page_no);
        selectCinemaUsecase.execute(new DefaultSubscriber<CinemaDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CinemaDataEntity cinemaDataEntity) {
                getView().showMoreCinemaData(cinemaDataEntity);
            }
        });
    }

    public void refreshShow(){
        getView().showLoading();

        // Shows page from 0; the term was set in the constructor.
        searchShowUsecase.setPage_no(0);
        searchShowUsecase.execute(new DefaultSubscriber<ShowListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ShowListEntity showListEntity) {
                getView().dismissLoading();
                getView().showRefreshShowData(showListEntity);
            }
        });
    }

    public void loadMoreShow(int pager_no){

        searchShowUsecase.setPage_no(pager_no);
        searchShowUsecase.execute(new DefaultSubscriber<ShowListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ShowListEntity showListEntity) {
                getView().showMoreShowData(showListEntity);
            }
        });
    }

    public void refreshMall(){
        getView().showLoading();
        // The goods use case uses setPageNo rather than setPage_no like the others, but the
        // meaning is the same: 0 for the first page.
        searchGoodUsecase.setPageNo(0);
        searchGoodUsecase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().dismissLoading();
                getView().showRefreshMallData(goodListEntity);
            }
        });
    }

    public void loadMoreMall(int pager_no){
        // Next page of goods for the same name; the result is passed to showMoreMallData to be
        // appended.
        searchGoodUsecase.setPageNo(pager_no);
        searchGoodUsecase.execute(new DefaultSubscriber<GoodListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().showMoreMallData(goodListEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unsubscribes every category's use case after the base detach, so no callbacks reach a
        // detached view.
        super.detachView(retainInstance);
        searchMovieUsecase.unsubscribe();
        selectCinemaUsecase.unsubscribe();
        searchShowUsecase.unsubscribe();
        searchGoodUsecase.unsubscribe();
    }
}
