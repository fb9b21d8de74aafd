/*
 * Lists the user's orders of type "G" in pages of 10 for a GoodsOrderView. The constructor sets
 * the stored user's auth code once. Refresh then asks for page 0 while the view's dialog is shown,
 * and loadMore asks for the caller's page without it. Results go to showRefreshData or
 * showMoreData and error descriptions to showError.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.PayOrderUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.PayOrderEntity;

public class GoodsOrderPresenter extends BasePresenter<GoodsOrderView>{


    private PayOrderUsecase payOrderUsecase = new PayOrderUsecase();

    public GoodsOrderPresenter(){
        // The user is used directly, so a user must be stored when this presenter is constructed.
        UserTable user = UserDaoImpl.getInstance().getUser();
        payOrderUsecase.setAuth_code(user.auth_code);
    }

    public void refresh(){

        getView().showDialog();
        payOrderUsecase.setPer(10);
        payOrderUsecase.setPage_no(0);
        // The order type is set again on every call, next to per and page. Every request therefore
        // carries the full set of parameters, even though the same usecase instance serves refresh
        // and loadMore.
        payOrderUsecase.setOrdertype("G");
        payOrderUsecase.execute(new DefaultSubscriber<PayOrderEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {

                getView().dismissDialog();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(PayOrderEntity payOrderEntity) {

                getView().dismissDialog();
                getView().showRefreshData(payOrderEntity);
            }
        });
    }

    public void loadMore(int page_no){

        payOrderUsecase.setPer(10);
        payOrderUsecase.setPage_no(page_no);
        payOrderUsecase.setOrdertype("G");
        payOrderUsecase.execute(new DefaultSubscriber<PayOrderEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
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
        // Cancels a pending page request, so its result no longer reaches a view that is gone.
        payOrderUsecase.unsubscribe();
    }
}
