/*
 * Loads the show categories and a paged list of shows, 10 per page, filtered by city, category and
 * sort type. The filters are stored on the shared list use case and kept for every later request.
 * refresh asks for page "0" under a loading indicator and hands back data that replaces the list.
 * loadMore asks for a given page with no indicator and hands back data to append. No auth code is
 * set here.
 */
package com.ixronex.app.view.showmodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.show.GetShowListUsecase;
import com.ixronex.app.domain.usecase.show.GetShowTypeUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ShowListEntity;
import com.ixronex.app.model.entity.ShowTypeEntity;

public class ShowListPresenter extends BasePresenter<ShowListView> {

    private GetShowTypeUsecase getShowTypeUsecase;
    private GetShowListUsecase getShowListUsecase;

    public ShowListPresenter() {
        getShowTypeUsecase = new GetShowTypeUsecase();
        getShowListUsecase = new GetShowListUsecase();
    }

    /**
     * This setter and the two below only store a filter. The filter takes effect on the next
     * refresh or loadMore and does not start a request.
     */
    public void setCityCode(String cityCode) {
        getShowListUsecase.setCitycode(cityCode);
    }
    public void setCateid(String cateid){
        getShowListUsecase.setCateid(cateid);
    }
    public void setSorttype(String sorttype){
        getShowListUsecase.setSorttype(sorttype);
    }

    public void getShowType() {
        getShowTypeUsecase.execute(new DefaultSubscriber<ShowTypeEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ShowTypeEntity datas) {
                getView().showShowType(datas);
            }
        });
    }

    public void refresh() {
        getView().showLoading();
        // The page size and page number are sent as strings. refresh always restarts at page "0",
        // whatever loadMore asked for last.
        getShowListUsecase.setPer("10");
        getShowListUsecase.setPage_no("0");
        getShowListUsecase.execute(new DefaultSubscriber<ShowListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().dismissLoading();
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ShowListEntity data) {
                getView().dismissLoading();
                getView().showRefreshData(data);
            }
        });
    }

    /**
     * This class keeps no page counter, so the caller supplies the page number. It is turned into
     * a string by concatenation; for example, 2 becomes "2". Because refresh uses the same use
     * case, the page stays set until the next call changes it.
     */
    public void loadMore(int page_no) {
        getShowListUsecase.setPer("10");
        getShowListUsecase.setPage_no(page_no+"");
        getShowListUsecase.execute(new DefaultSubscriber<ShowListEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                checkErrorEntity(errorResponseEntity);
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ShowListEntity data) {
                getView().showMoreData(data);
            }
        });
    }

    /**
     * Both use cases are unsubscribed after the base detach, so pending requests stop calling
     * back.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getShowTypeUsecase.unsubscribe();
        getShowListUsecase.unsubscribe();
    }
}
