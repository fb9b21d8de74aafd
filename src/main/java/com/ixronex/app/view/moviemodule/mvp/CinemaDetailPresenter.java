/*
 * Backs the cinema detail screen. The setters copy the cinema id into four use cases, the movie id
 * into two and the play date into one, so they must run before the matching fetch methods. Each
 * fetch method runs one use case and reports either data or the error's description through
 * CinemaDetailView. The user's auth code is read once when the presenter is built and given to the
 * add and remove favourite use cases, and detachView unsubscribes the six use cases it runs.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.movie.AddRelationshipUsecase;
import com.ixronex.app.domain.usecase.movie.GetCinemaDetailUsecase;
import com.ixronex.app.domain.usecase.movie.GetHotMovieListUsecase;
import com.ixronex.app.domain.usecase.movie.GetPaiPianMovieListUsecase;
import com.ixronex.app.domain.usecase.movie.MovieDateUsecase;
import com.ixronex.app.domain.usecase.movie.RemoveRelationshipUsecase;
import com.ixronex.app.domain.usecase.other.GetBaseInfoUsecase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.AddRelationshipEntity;
import com.ixronex.app.model.entity.CinemaDeatilEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieDateEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.MovieOrderListDataEntity;

public class CinemaDetailPresenter extends BasePresenter<CinemaDetailView> {

    private GetBaseInfoUsecase getBaseInfoUsecase = new GetBaseInfoUsecase();
    private GetPaiPianMovieListUsecase getPaiPianMovieListUsecase = new GetPaiPianMovieListUsecase();
    private MovieDateUsecase movieDateUsecase = new MovieDateUsecase();
    private GetHotMovieListUsecase getHotMovieListUsecase = new GetHotMovieListUsecase();
    private GetCinemaDetailUsecase getCinemaDetailUsecase = new GetCinemaDetailUsecase();
    private AddRelationshipUsecase addRelationshipUsecase = new AddRelationshipUsecase();
    private RemoveRelationshipUsecase removeRelationshipUsecase = new RemoveRelationshipUsecase();
    private AppConfigManger appConfigManger;
    /**
     * Read at construction; the auth codes below are set only in the constructor, so a presenter
     * built before login keeps the value read then.
     */
    private UserTable userTable = UserDaoImpl.getInstance().getUser();

    public CinemaDetailPresenter() {
        appConfigManger = AppConfigManger.getInstance();
        addRelationshipUsecase.setAuth_code(userTable.auth_code);
        removeRelationshipUsecase.setAuth_code(userTable.auth_code);
    }

    /**
     * One id fans out to the showtime list, date list, hot movie list and cinema detail requests.
     */
    public void setCinemaid(String cinemaid) {
        getPaiPianMovieListUsecase.setCinemaid(cinemaid);
        movieDateUsecase.setCinemaid(cinemaid);
        getHotMovieListUsecase.setCinemaid(cinemaid);
        getCinemaDetailUsecase.setCinemaid(cinemaid);
    }

    public void setMovieid(String movieid) {
        getPaiPianMovieListUsecase.setMovieid(movieid);
        movieDateUsecase.setMovieid(movieid);
    }

    /**
     * Reads back the id stored by setMovieid from the date use case.
     */
    public String getMovieid() {
        return movieDateUsecase.getMovieid();
    }

    public void setPlaydate(String playdate) {
        getPaiPianMovieListUsecase.setPlaydate(playdate);
    }

    /**
     * Shows the dialog, which is dismissed on success and on error; on success the play date
     * stored in the use case goes to the view as its second argument.
     */
    public void getPaiPianMovieList() {
        getView().showDialog();
        getPaiPianMovieListUsecase.execute(new DefaultSubscriber<MovieOrderListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismisDialog();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieOrderListDataEntity movieOrderListDataEntity) {
                getView().dismisDialog();
                getView().showRefreshData(movieOrderListDataEntity,
                        getPaiPianMovieListUsecase.getPlaydate());
            }
        });
    }

    /**
     * Fetches the play dates without any dialog.
     */
    public void getPaiPianDateList() {
        movieDateUsecase.execute(new DefaultSubscriber<MovieDateEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieDateEntity movieDateEntity) {
                getView().showPaiPianDate(movieDateEntity);
            }
        });
    }

    /**
     * The city code is read on each call, so a city change between calls is picked up.
     */
    public void getMovie() {
        getView().showLoadingDialog();
        getHotMovieListUsecase.setCitycode(appConfigManger.getCityCode());
        getHotMovieListUsecase.execute(new DefaultSubscriber<MovieListDataEntity>() {
            @Override protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoadingDialog();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override public void onNext(MovieListDataEntity data) {
                getView().dismissLoadingDialog();
                getView().showMovie(data);
            }
        });
    }

    public void getCinemaDetail() {
        getCinemaDetailUsecase.execute(new DefaultSubscriber<CinemaDeatilEntity>() {
            @Override protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override public void onNext(CinemaDeatilEntity data) {
                getView().showCinemaDetail(data);
            }
        });
    }

    /**
     * Always favourites with item type "cinema" and option "collect"; on success the view gets
     * true and the returned relationship id.
     */
    public void addCinemaFav(String itemid) {
        addRelationshipUsecase.setItemid(itemid);
        addRelationshipUsecase.setItemtype("cinema");
        addRelationshipUsecase.setOption("collect");
        addRelationshipUsecase.execute(new DefaultSubscriber<AddRelationshipEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(AddRelationshipEntity data) {
                getView().showMessage("收藏成功");
                getView().refreshFav(true, data.getId());
            }
        });
    }

    /**
     * On success the view gets false and "-1" as the id, whatever Boolean the request returns.
     */
    public void removeCinemaFav(String id) {
        removeRelationshipUsecase.setId(id);
        removeRelationshipUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override public void onNext(Boolean data) {
                getView().refreshFav(false, "-1");
            }
        });
    }

    /**
     * Unsubscribes every use case this presenter executes, so callbacks stop reaching a detached
     * view.
     */
    @Override public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getPaiPianMovieListUsecase.unsubscribe();
        movieDateUsecase.unsubscribe();
        getHotMovieListUsecase.unsubscribe();
        getCinemaDetailUsecase.unsubscribe();
        addRelationshipUsecase.unsubscribe();
        removeRelationshipUsecase.unsubscribe();
    }
}
