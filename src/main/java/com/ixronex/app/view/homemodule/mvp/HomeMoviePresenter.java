/*
 * Presenter for the movie home tab. It loads the hot-movie list and a tag-filtered news feed and
 * passes each result to HomeMovieView, sending errors through checkErrorEntity and showError. The
 * stored user is read once in the constructor, and its auth code is attached to each request when
 * present. The city code is read from AppConfigManger on each refresh. News paging lives in a
 * single IndexNewsListUseCase, so loadMore reuses the city code the last refresh put there.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.index.IndexNewsListUseCase;
import com.ixronex.app.domain.usecase.movie.GetHotMovieListUsecase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.IndexNewsDataEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;

public class HomeMoviePresenter extends BaseHomePresenter<HomeMovieView> {
    private GetHotMovieListUsecase getHotMovieListUsecase;//获取电影列表
    private IndexNewsListUseCase newsListUseCase;
    private AppConfigManger appConfigManger;
    /**
     * The stored user is taken once at construction and reused by every method. It stays null for
     * the presenter's whole life if no user was stored then.
     */
    private UserTable userTable;

    public HomeMoviePresenter() {
        getHotMovieListUsecase = new GetHotMovieListUsecase();
        newsListUseCase = new IndexNewsListUseCase();
        appConfigManger = AppConfigManger.getInstance();
        userTable = UserDaoImpl.getInstance().getUser();
    }

    public void refreshMovieList() {
        if (userTable != null) {
            getHotMovieListUsecase.setAuth_code(userTable.auth_code);
        }
        getHotMovieListUsecase.setCitycode(appConfigManger.getCityCode());
        // Cinema id and play date are set to empty strings on every call, so values set earlier on
        // this reused use case do not carry over.
        getHotMovieListUsecase.setCinemaid("");
        getHotMovieListUsecase.setPlaydate("");
        getHotMovieListUsecase.execute(new DefaultSubscriber<MovieListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieListDataEntity dataEntity) {
                getView().showRefreshMovieList(dataEntity);
            }
        });
    }

    //刷新
    public void refresh(String newsTag) {
        if (userTable != null) {
            newsListUseCase.setAuth_code(userTable.auth_code);
        }
        // The news use case takes the city code as an int, so the configured code must be a
        // decimal string, or parseInt throws NumberFormatException.
        newsListUseCase.setCitycode(Integer.parseInt(appConfigManger.getCityCode()));
        // Refresh requests page 0, while loadMore sends whatever page number its caller passes.
        newsListUseCase.setPageNo(0);
        newsListUseCase.setTag(newsTag);
        newsListUseCase.execute(new DefaultSubscriber<IndexNewsDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(IndexNewsDataEntity entity) {
                getView().showNewsRefreshData(entity);
            }
        });
    }

    //上拉加载更多
    public void loadMore(int pageNo, String newsTag) {
        if (userTable != null) {
            newsListUseCase.setAuth_code(userTable.auth_code);
        }
        // The city code is not set here, so it keeps the value from the last refresh. Calling
        // loadMore before any refresh sends the use case's initial city code.
        newsListUseCase.setPageNo(pageNo);
        newsListUseCase.setTag(newsTag);
        newsListUseCase.execute(new DefaultSubscriber<IndexNewsDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(IndexNewsDataEntity entity) {
                getView().showNewsLoadMoreData(entity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        getHotMovieListUsecase.unsubscribe();
        newsListUseCase.unsubscribe();
        super.detachView(retainInstance);
    }
}
