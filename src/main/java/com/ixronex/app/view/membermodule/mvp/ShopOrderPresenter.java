/*
 * Pages through the user's orders of type "S", ten per request, using one shared PayOrderUsecase.
 * refresh shows a dialog, asks for page 0 and hands the result to showRefreshData. loadMore asks
 * for a page the caller gives and hands the result to showMoreData, with no dialog. Both methods
 * set all three query values before each execute, because the usecase object is reused and keeps
 * what the last call set.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.PayOrderUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.PayOrderEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ShopOrderPresenter extends MvpBasePresenter<ShopOrderView> {
    private PayOrderUsecase payOrderUsecase = new PayOrderUsecase();

    /**
     * This field is initialized before the constructor body runs, so the constructor reads its
     * auth code from a user that is already loaded.
     */
    private UserTable userTable = UserDaoImpl.getInstance().getUser();

    public ShopOrderPresenter() {
        payOrderUsecase.setAuth_code(userTable.auth_code);
    }

    public void refresh() {

        // Both callbacks close this dialog, so either reply ends it.
        getView().showDialog();

        payOrderUsecase.setPer(10);
        payOrderUsecase.setPage_no(0);
        payOrderUsecase.setOrdertype("S");

        payOrderUsecase.execute(new DefaultSubscriber<PayOrderEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                getView().dismissDialog();
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(PayOrderEntity payOrderEntity) {
                getView().dismissDialog();
                getView().showRefreshData(payOrderEntity);
            }
        });
    }


    /**
     * page_no is passed on as given; refresh uses 0, so the caller keeps track of which index
     * comes next.
     */
    public void loadMore(int page_no) {
        payOrderUsecase.setPer(10);
        payOrderUsecase.setPage_no(page_no);
        payOrderUsecase.setOrdertype("S");
        payOrderUsecase.execute(new DefaultSubscriber<PayOrderEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(PayOrderEntity payOrderEntity) {
                getView().showMoreData(payOrderEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        payOrderUsecase.unsubscribe();
    }
}
