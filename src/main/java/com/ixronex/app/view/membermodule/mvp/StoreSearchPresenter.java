/*
 * Presenter for a product search screen. refresh stores a name and a page on one list use case and
 * shows the result as fresh data. loadMore changes only the page, reuses the stored name and
 * passes the result to showMoreData. Both paths clear the loading indicator and report error
 * descriptions through showError, and detachView unsubscribes the use case.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.GetGoodListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.GoodListEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class StoreSearchPresenter extends MvpBasePresenter<StoreSearchView> {

    private GetGoodListUsecase getGoodListUsecase = new GetGoodListUsecase();


    //刷新商品列表
    public void refresh(String name,int pageNo) {
        // Only the name and page are set here; no category or sort values are passed. For example,
        // refresh("tea", 1) then loadMore(2) asks for page 2 of the tea results.
        getView().showLoading();
        getGoodListUsecase.setName(name);
        getGoodListUsecase.setPageNo(pageNo);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().dismissLoading();
                getView().showRefreshData(goodListEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    //加载更多
    public void loadMore(int pageno) {
        getGoodListUsecase.setPageNo(pageno);
        getGoodListUsecase.execute(new DefaultSubscriber<GoodListEntity>() {

            @Override
            public void onNext(GoodListEntity goodListEntity) {
                getView().dismissLoading();
                getView().showMoreData(goodListEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoading();
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getGoodListUsecase.unsubscribe();

    }
}
