/*
 * Loads the user's VIP card list in pages of ten through one use case set up with the stored auth
 * code. refresh asks for page 0 behind a progress dialog and passes the result to showRefreshData.
 * loadMore asks for a page chosen by the caller, shows no dialog, and passes the result to
 * showMoreData. Both methods change the same use case's page fields before execute, and detachView
 * unsubscribes it.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.coupon.GetVipCardListUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.VipCardDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class VipPresenter extends MvpBasePresenter<VipView> {

    private GetVipCardListUsecase getVipCardListUsecase = new GetVipCardListUsecase();
    private UserTable userTable;

    public VipPresenter() {
        userTable = UserDaoImpl.getInstance().getUser();
        getVipCardListUsecase.setAuth_code(userTable.auth_code);
    }

    /**
     * Always requests page 0 with 10 per page; on error the dialog is closed before the message is
     * shown.
     */
    public void refresh() {
        getView().showDialog();
        getVipCardListUsecase.setPage_no(0);
        getVipCardListUsecase.setPer(10);
        getVipCardListUsecase.execute(new DefaultSubscriber<VipCardDataEntity>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                getView().dissmissDialog();
                getView().showError(error.getError().getDesp());
            }

            @Override
            public void onNext(VipCardDataEntity vipCardDataEntity) {
                getView().showRefreshData(vipCardDataEntity);
                getView().dissmissDialog();
            }
        });
    }

    /**
     * pagerNo goes to the use case unchanged; no dialog is shown or dismissed, and errors only
     * show a message.
     */
    public void loadMore(int pagerNo) {
        getVipCardListUsecase.setPage_no(pagerNo);
        getVipCardListUsecase.setPer(10);
        getVipCardListUsecase.execute(new DefaultSubscriber<VipCardDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                getView().showError(error.getError().getDesp());
            }

            @Override
            public void onNext(VipCardDataEntity vipCardDataEntity) {
                getView().showMoreData(vipCardDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getVipCardListUsecase.unsubscribe();
    }
}
