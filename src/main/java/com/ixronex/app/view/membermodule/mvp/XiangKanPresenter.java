/*
 * Presenter for a paged XiangKan list. refresh requests the first page behind a loading dialog and
 * hands it to showRefreshData. loadMore requests a given page without the dialog and passes it to
 * showMoreData. Both set a page size of 10 on one shared use case, and errors go to showError with
 * the response's description.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.XiangKanUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.XiangKanEntity;

public class XiangKanPresenter extends BasePresenter<XiangKanView> {

    private XiangKanUsecase xiangKanUsecase = new XiangKanUsecase();


    {
        // A user must already be stored when the presenter is built, because its auth code is read
        // here and set once on the use case.
        UserTable userTable = UserDaoImpl.getInstance().getUser();
        xiangKanUsecase.setAuth_code(userTable.auth_code);
    }

    //刷新
    public void refresh() {
        getView().showLoadingDialog();
        xiangKanUsecase.setPer(10);
        // Refresh always starts at page 0; loadMore(2), for example, then asks for page 2 at ten
        // entries per page.
        xiangKanUsecase.setPage_no(0);
        xiangKanUsecase.execute(new DefaultSubscriber<XiangKanEntity>() {
            @Override
            public void onNext(XiangKanEntity xiangKanEntity) {
                getView().dismissLoadingDialog();
                getView().showRefreshData(xiangKanEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dismissLoadingDialog();
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    //加载更多
    public void loadMore(int page_no) {
        xiangKanUsecase.setPer(10);
        xiangKanUsecase.setPage_no(page_no);
        xiangKanUsecase.execute(new DefaultSubscriber<XiangKanEntity>() {
            @Override
            public void onNext(XiangKanEntity xiangKanEntity) {
                getView().showMoreData(xiangKanEntity);
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        xiangKanUsecase.unsubscribe();
    }
}
