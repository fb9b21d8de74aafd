/*
 * Lists the user's orders of type "D" in pages of ten through a single reused PayOrderUsecase, the
 * same as ShopOrderPresenter apart from that type. refresh opens a dialog, requests page 0, and
 * closes the dialog on either reply before calling showError or showRefreshData. loadMore requests
 * the given page with no dialog and sends results to showMoreData. Per, page and type are set on
 * every call because the shared usecase keeps the previous call's values.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.PayOrderUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.PayOrderEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ShowOrderPresenter extends MvpBasePresenter<ShowOrderView> {
    private PayOrderUsecase payOrderUsecase = new PayOrderUsecase();

    /**
     * Read during field initialization, before the constructor body copies its auth code into the
     * usecase.
     */
    private UserTable userTable = UserDaoImpl.getInstance().getUser();

    public ShowOrderPresenter() {
        payOrderUsecase.setAuth_code(userTable.auth_code);
    }

    public void refresh() {

        getView().showDialog();

        payOrderUsecase.setPer(10);
        payOrderUsecase.setPage_no(0);
        payOrderUsecase.setOrdertype("D");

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
     * Any page index the caller passes is sent as is; only refresh fixes it to 0.
     */
    public void loadMore(int page_no) {

        payOrderUsecase.setPer(10);
        payOrderUsecase.setPage_no(page_no);
        payOrderUsecase.setOrdertype("D");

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
