/*
 * Pages through one member's favorites for a FavoriteView, with the member id fixed once in the
 * constructor. Refresh sends page "0" and passes the result to showRefreshData. LoadMore sends the
 * caller's page as text and passes the result to showMoreData. Detaching cancels the single
 * usecase.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.FavoriteListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.FavoriteListDataEntity;

public class FavoritePresenter extends BasePresenter<FavoriteView>{

    private FavoriteListUsecase favoriteListUsecase = new FavoriteListUsecase();

    /**
     * The id stays on the shared usecase for every later refresh and loadMore.
     */
    public FavoritePresenter(String memberId){
        favoriteListUsecase.setId(memberId);
    }


    public void loadMore(int pagerNo){

        // String concatenation turns the int page into text, so 3 becomes "3", because this
        // usecase takes its page as a String.
        favoriteListUsecase.setPage_no(pagerNo+"");
        favoriteListUsecase.execute(new DefaultSubscriber<FavoriteListDataEntity>(){
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
            }

            @Override
            public void onNext(FavoriteListDataEntity favoriteListDataEntity) {
                getView().showMoreData(favoriteListDataEntity);
            }
        });
    }

    /**
     * 刷新收藏数据
     */
    public void refresh(){

        favoriteListUsecase.setPage_no("0");
        favoriteListUsecase.execute(new DefaultSubscriber<FavoriteListDataEntity>(){
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
            }

            @Override
            public void onNext(FavoriteListDataEntity favoriteListDataEntity) {
                getView().showRefreshData(favoriteListDataEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        favoriteListUsecase.unsubscribe();
    }
}
