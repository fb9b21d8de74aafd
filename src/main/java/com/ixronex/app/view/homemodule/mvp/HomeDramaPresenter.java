/*
 * Drives the drama home tab by loading, on top of the inherited slide request, a show list and a
 * paged news list, and passing each result to HomeDramaView. Both news methods share one use case
 * object, so refresh (page 0) and loadMore (later pages) reconfigure it in place before each run.
 * The signed-in user is read once at construction, and detachView cancels both use cases before
 * the base slide request.
 */
package com.ixronex.app.view.homemodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.index.IndexNewsListUseCase;
import com.ixronex.app.domain.usecase.show.GetShowListUsecase;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.IndexNewsDataEntity;
import com.ixronex.app.model.entity.ShowListEntity;

public class HomeDramaPresenter extends BaseHomePresenter<HomeDramaView> {
    private GetShowListUsecase getShowListUsecase;
    private IndexNewsListUseCase newsListUseCase;
    private AppConfigManger appConfigManger;
    private UserTable userTable;

    public HomeDramaPresenter() {
        getShowListUsecase = new GetShowListUsecase();
        newsListUseCase = new IndexNewsListUseCase();
        appConfigManger = AppConfigManger.getInstance();
        // Read only once. If no user exists this stays null and requests go without an auth code,
        // and a later login is not seen by this instance.
        userTable = UserDaoImpl.getInstance().getUser();
    }

    //刷新演出列表
    public void refreshShowList() {
        if (userTable != null) {
            getShowListUsecase.setAuth_code(userTable.auth_code);
        }
        // Always asks for the first page of 10 shows with sort type 3 and an empty category, so
        // this method only ever reloads from the start.
        getShowListUsecase.setCitycode(appConfigManger.getCityCode());
        getShowListUsecase.setPer("10");
        getShowListUsecase.setPage_no("0");
        getShowListUsecase.setSorttype("3");
        getShowListUsecase.setCateid("");
        getShowListUsecase.execute(new DefaultSubscriber<ShowListEntity>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // The error goes through checkErrorEntity first, and then its description is shown
                // to the user.
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ShowListEntity showListEntity) {
                getView().refreshShowList(showListEntity);
            }
        });
    }

    public void refresh(String tag) {
        if (userTable != null) {
            newsListUseCase.setAuth_code(userTable.auth_code);
        }
        // Page 0 is the first page; loadMore continues from whatever page number its caller
        // passes.
        newsListUseCase.setCitycode(Integer.parseInt(appConfigManger.getCityCode()));
        newsListUseCase.setPageNo(0);
        newsListUseCase.setTag(tag);
        newsListUseCase.execute(new DefaultSubscriber<IndexNewsDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(IndexNewsDataEntity newsDataEntity) {
                getView().showNewsRefreshData(newsDataEntity);
            }
        });
    }

    public void loadMore(int pageNo, String tag) {
        if (userTable != null) {
            newsListUseCase.setAuth_code(userTable.auth_code);
        }
        // Unlike refresh, no city code is set here, so the city comes only from earlier
        // configuration of the shared use case.
        newsListUseCase.setPageNo(pageNo);
        newsListUseCase.setTag(tag);
        newsListUseCase.execute(new DefaultSubscriber<IndexNewsDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(IndexNewsDataEntity newsDataEntity) {
                getView().showNewsLoadMoreData(newsDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        getShowListUsecase.unsubscribe();
        newsListUseCase.unsubscribe();
        // Both of this class's use cases are unsubscribed before the base class cancels the slide
        // request.
        super.detachView(retainInstance);
    }
}
