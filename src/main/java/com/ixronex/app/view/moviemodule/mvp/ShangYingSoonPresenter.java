/*
 * Drives a list of upcoming movies with paging, an ad slide, and add and delete attention actions
 * on single movies, reporting results to a ShangYingSoonView. Each kind of request runs through
 * its own use case instance. Every error path calls checkErrorEntity before it shows the
 * description. refresh and each attention action read the stored user's auth code fresh from
 * UserDaoImpl, while loadMore reuses the value the latest refresh set. detachView unsubscribes all
 * four use cases.
 */
package com.ixronex.app.view.moviemodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.index.AdUseCase;
import com.ixronex.app.domain.usecase.member.AttentionAddUsecase;
import com.ixronex.app.domain.usecase.member.AttentionDelUsecase;
import com.ixronex.app.domain.usecase.movie.GetFurtureMovieListUsecase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MovieListDataEntity;
import com.ixronex.app.model.entity.SlideDataEntity;

public class ShangYingSoonPresenter extends BasePresenter<ShangYingSoonView> {

    private GetFurtureMovieListUsecase getFurtureMovieListUsecase = new GetFurtureMovieListUsecase();
    private AttentionAddUsecase attentionAddUsecase = new AttentionAddUsecase();
    private AttentionDelUsecase attentionDelUsecase = new AttentionDelUsecase();
    private AdUseCase adUseCase = new AdUseCase();
    private AppConfigManger appConfigManger = AppConfigManger.getInstance();

    /**
     * Reloads from page "0" with 10 movies per page, and both values are passed as strings. The
     * loading indicator is hidden on both outcomes before the data or the error is shown.
     */
    public void refresh() {
        getView().showLoading();
        getFurtureMovieListUsecase.setPer("10");
        getFurtureMovieListUsecase.setPage_no("0");
        getFurtureMovieListUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        getFurtureMovieListUsecase.execute(new DefaultSubscriber<MovieListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().dismissLoading();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieListDataEntity movieListDataEntity) {
                getView().dismissLoading();
                getView().showRefreshData(movieListDataEntity);
            }
        });
    }

    /**
     * page_no becomes a string by concatenation, so 2 becomes "2". Only refresh sets the auth
     * code, so loadMore sends whatever value the latest refresh left on the shared use case.
     */
    public void loadMore(int page_no) {
        getFurtureMovieListUsecase.setPer("10");
        getFurtureMovieListUsecase.setPage_no(page_no + "");
        getFurtureMovieListUsecase.execute(new DefaultSubscriber<MovieListDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(MovieListDataEntity movieListDataEntity) {
                getView().showMoreData(movieListDataEntity);
            }
        });
    }

    /**
     * The city code comes from the app-wide config. Integer.parseInt throws NumberFormatException
     * before execute if that value is not a decimal integer.
     */
    public void getAd(String type) {
        adUseCase.setType(type);
        adUseCase.setCitycode(Integer.parseInt(appConfigManger.getCityCode()));

        adUseCase.execute(new DefaultSubscriber<SlideDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(SlideDataEntity slideDataEntity) {
                getView().showAd(slideDataEntity);
            }
        });
    }

    /**
     * Adds an attention record for the movie relateID, sending relate "movie" and the given
     * action. On success, refreshState(action, true, position) lets the view update the row at
     * position. action and position are final, so the callback reports the values of this call.
     */
    public void addAttention(int relateID, final String action, final int position) {
        attentionAddUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        attentionAddUsecase.setRelateid(relateID);
        attentionAddUsecase.setRelate("movie");
        attentionAddUsecase.setAction(action);
        attentionAddUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean s) {
                getView().refreshState(action, true, position);
            }
        });
    }

    /**
     * Works like addAttention but goes through the delete use case. On success it reports
     * isAttention as false for the same action and position.
     */
    public void delAttention(int relateID, final String action, final int position) {
        attentionDelUsecase.setAuth_code(UserDaoImpl.getInstance().getUser().auth_code);
        attentionDelUsecase.setRelateid(relateID);
        attentionDelUsecase.setRelate("movie");
        attentionDelUsecase.setAction(action);
        attentionDelUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean s) {
                getView().refreshState(action, false, position);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The list, ad and follow requests are unsubscribed when the view detaches.
        super.detachView(retainInstance);
        getFurtureMovieListUsecase.unsubscribe();
        adUseCase.unsubscribe();
        attentionAddUsecase.unsubscribe();
        attentionDelUsecase.unsubscribe();
    }
}
