/*
 * Loads content for one tag in pages and hands each page to a SearchView. setTagId must be called
 * first, because refresh and loadMore send the stored tag id on every request. refresh asks for
 * page 0, and loadMore asks for the caller's page. Neither shows a loading indicator. detachView
 * unsubscribes the use case and then drops it.
 */
package com.ixronex.app.view.searchmodule.mvp;

import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.search.SearchByTagUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.IndexDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class SearchPresenter extends MvpBasePresenter<SearchView> {
    /**
     * Null until setTagId runs; it is sent unchanged with every request.
     */
    private String tagId;
    private SearchByTagUsecase searchByTagUsecase=new SearchByTagUsecase();

    public void loadMore(int pager){
        searchByTagUsecase.setPage_no(pager);
        searchByTagUsecase.setId(tagId);
        searchByTagUsecase.execute(new DefaultSubscriber<IndexDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(IndexDataEntity IndexDataEntity) {
                getView().showMoreData(IndexDataEntity);
            }
        });
    }

    public void refresh(){
        searchByTagUsecase.setPage_no(0);
        searchByTagUsecase.setId(tagId);
        searchByTagUsecase.execute(new DefaultSubscriber<IndexDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(IndexDataEntity IndexDataEntity) {
                getView().showRefreshData(IndexDataEntity);
            }
        });
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        searchByTagUsecase.unsubscribe();
        // The field is null after this, so refresh and loadMore must not be called once the view
        // is detached.
        searchByTagUsecase=null;
    }
}
