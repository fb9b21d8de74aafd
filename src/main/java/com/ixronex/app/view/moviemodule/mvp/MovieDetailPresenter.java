/*
 * Drives a movie detail screen with four usecases that share the user's auth code, read once at
 * construction. The usecases cover movie details, pages of short comments, and adding or removing
 * an attention of relate type "movie". Each request copies its inputs into its usecase and runs
 * it, and results or error descriptions go back to the attached view. The page number alone
 * decides whether a comment page is shown as fresh data or as more data.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.AttentionAddUsecase;
import com.ixronex.app.domain.usecase.member.AttentionDelUsecase;
import com.ixronex.app.domain.usecase.movie.MovieCommentListUsecase;
import com.ixronex.app.domain.usecase.movie.MovieDetail4Usecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieCommentListDataEntity;
import com.ixronex.app.model.entity.MovieDetail4Entity;

public class MovieDetailPresenter extends BasePresenter<MovieDetailView> {

    private MovieDetail4Usecase movieDetail4Usecase;
    private MovieCommentListUsecase movieCommentListUsecase;
    private AttentionAddUsecase attentionAddUsecase;
    private AttentionDelUsecase attentionDelUsecase;

    public MovieDetailPresenter() {
        movieDetail4Usecase = new MovieDetail4Usecase();
        movieCommentListUsecase = new MovieCommentListUsecase();
        attentionAddUsecase = new AttentionAddUsecase();
        attentionDelUsecase = new AttentionDelUsecase();
        UserTable user = UserDaoImpl.getInstance().getUser();
        movieDetail4Usecase.setAuth_code(user.auth_code);
        movieCommentListUsecase.setAuth_code(user.auth_code);
        attentionAddUsecase.setAuth_code(user.auth_code);
        attentionDelUsecase.setAuth_code(user.auth_code);
    }

    /**
     * A failure here passes through checkErrorEntity before its message is shown. Comment-list
     * failures skip that step and only show the message.
     */
    public void showData(String movieID) {
        movieDetail4Usecase.setMovieid(movieID);
        movieDetail4Usecase.execute(new DefaultSubscriber<MovieDetail4Entity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieDetail4Entity movieDetailEntity) {
                getView().showMovieData(movieDetailEntity);
            }
        });
    }

    /**
     * Same as loadMore with page 0, which makes loadComments choose showFreshData.
     */
    public void refresh(String movieid) {
        loadComments(movieid, 0);
    }

    public void loadMore(String movieid, int page) {
        loadComments(movieid, page);
    }

    /** The movie's short reviews, page 0 for the view's fresh list and later pages appended. */
    private void loadComments(String movieid, final int page) {
        movieCommentListUsecase.setMovieid(movieid);
        // Page size is fixed at 10, and all three parameters are set on every call because refresh
        // and loadMore share the usecase. For example, loadMore(id, 3) requests page 3 and routes
        // the result to showMoreData, while refresh(id) requests page 0 and routes it to
        // showFreshData.
        movieCommentListUsecase.setPer(10);
        movieCommentListUsecase.setPage_no(page);
        movieCommentListUsecase.execute(new DefaultSubscriber<MovieCommentListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieCommentListDataEntity data) {
                if (page == 0) {
                    getView().showFreshData(data);
                } else {
                    getView().showMoreData(data);
                }
            }
        });
    }

    /**
     * The action is sent to the server and echoed back to refreshState with true, so the view
     * learns which attention kind changed and that it is now set. Failures go through
     * checkErrorEntity first.
     */
    public void addAttention(int relateID, final String action) {
        attentionAddUsecase.setRelateid(relateID);
        attentionAddUsecase.setRelate("movie");
        attentionAddUsecase.setAction(action);
        attentionAddUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().refreshState(action, true);
            }
        });
    }

    /**
     * Mirrors addAttention through the delete usecase and ends in refreshState(action, false).
     */
    public void delAttention(int relateID, final String action) {
        attentionDelUsecase.setRelateid(relateID);
        attentionDelUsecase.setRelate("movie");
        attentionDelUsecase.setAction(action);
        attentionDelUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity responseEntity) {
                checkErrorEntity(responseEntity);
                getView().showError(responseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().refreshState(action, false);
            }
        });
    }

    /**
     * Unsubscribes all four usecases once the view is detached.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        movieDetail4Usecase.unsubscribe();
        movieCommentListUsecase.unsubscribe();
        attentionAddUsecase.unsubscribe();
        attentionDelUsecase.unsubscribe();
    }
}
