/*
 * Loads paged lists for two feeds into a VideoView: scene videos and news items, each through its
 * own reused use case. refresh and refreshNews fetch page 0 and wrap the request in a loading
 * indicator; loadMore and loadMoreNews fetch the caller's page without one. The page size is
 * always 10. The news feed's type id and category name are set through setTypeid and setCatename
 * and stay on the use case for every later news request.
 */
package com.ixronex.app.view.videomodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.news.GetNewsListUsecase;
import com.ixronex.app.domain.usecase.video.GetVideoListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.ixronex.app.model.entity.SceneListEntity;

public class VideoPresenter extends BasePresenter<VideoView> {

    private GetVideoListUsecase getVideoListUsecase = new GetVideoListUsecase();
    private GetNewsListUsecase getNewsListUsecase = new GetNewsListUsecase();

    /**
     * Only the news feed is filtered this way; nothing here sets a type on the video list use
     * case.
     */
    public void setTypeid(int typeid) {
        getNewsListUsecase.setTypeid(typeid);
    }

    public void setCatename(String catename) {
        getNewsListUsecase.setCatename(catename);
    }
    /**
     * Appends a further page of videos. No loading indicator is shown, so a failure appears only
     * as a message. For example, loadMore(2) asks for page 2 with 10 items per page.
     */
    public void loadMore(int page) {
        getVideoListUsecase.setPage_no(page);
        getVideoListUsecase.setPer(10);
        getVideoListUsecase.execute(new DefaultSubscriber<SceneListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(SceneListEntity sceneListEntity) {
                getView().showMoreData(sceneListEntity);
            }
        });
    }

    /**
     * Both outcomes dismiss the loader before showing the data or the error, so the loader is
     * closed whichever way the request ends.
     */
    public void refresh() {
        getView().showLoading();
        getVideoListUsecase.setPage_no(0);
        getVideoListUsecase.setPer(10);
        getVideoListUsecase.execute(new DefaultSubscriber<SceneListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(SceneListEntity entity) {
                getView().dismissLoading();
                getView().showRefreshData(entity);
            }
        });
    }

    /**
     * News counterpart of loadMore: the page comes from the caller, and the type id and category
     * set earlier still apply.
     */
    public void loadMoreNews(int page) {
        getNewsListUsecase.setPage_no(page);
        getNewsListUsecase.setPer(10);
        getNewsListUsecase.execute(new DefaultSubscriber<IndexDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(IndexDataEntity entity) {
                getView().showMoreData(entity);
            }
        });
    }

    /**
     * News counterpart of refresh. The result is an IndexDataEntity, so the view's news overload
     * of showRefreshData receives it.
     */
    public void refreshNews() {
        getView().showLoading();
        getNewsListUsecase.setPage_no(0);
        getNewsListUsecase.setPer(10);
        getNewsListUsecase.execute(new DefaultSubscriber<IndexDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(IndexDataEntity entity) {
                getView().dismissLoading();
                getView().showRefreshData(entity);
            }
        });
    }

    /**
     * Cancels both list requests, and also drops the reference to the video list use case.
     */
    @Override
    public void detachView(boolean retainInstance) {
        getVideoListUsecase.unsubscribe();
        getVideoListUsecase = null;
        getNewsListUsecase.unsubscribe();
    }
}
