/*
 * Drives a goods screen: it loads goods details for a product id and creates an order for a goods
 * id and quantity, and reports each outcome to the attached GoodsView. Both use cases are built
 * once in the constructor. The order use case gets the stored user's auth_code at that point, so
 * UserDaoImpl must already hold a user when the presenter is created. Each request sets its
 * parameters on the shared use case just before execute, so a newer call overwrites the previous
 * parameters. detachView unsubscribes both use cases.
 */
package com.ixronex.app.view.goodsmodule.mvp;

import com.ixronex.app.constant.AppConstant;
import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.goods.CreateOrderUseCase;
import com.ixronex.app.domain.usecase.goods.GetGoodsUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.GoodsDataEntity;
import com.ixronex.app.model.entity.TradenoDataEntity;

public class GoodsPresenter extends BasePresenter<GoodsView> {

    private GetGoodsUsecase getGoodsUsecase;
    private CreateOrderUseCase createOrderUseCase;
    private UserTable userTable;

    public GoodsPresenter() {
        getGoodsUsecase = new GetGoodsUsecase();
        createOrderUseCase = new CreateOrderUseCase();
        userTable = UserDaoImpl.getInstance().getUser();
        // The auth code is read only here, so a login change after construction does not reach
        // createOrder.
        createOrderUseCase.setAuth_code(userTable.auth_code);
    }

    public void getGoods(long pid) {
        // The dialog shown here is dismissed in both callbacks, whichever one the request ends
        // with.
        getView().showDialog();
        getGoodsUsecase.setPid(pid);
        getGoodsUsecase.execute(new DefaultSubscriber<GoodsDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // The presenter's shared error check runs first, before this screen dismisses its
                // dialog and shows the description.
                GoodsPresenter.this.checkErrorEntity(errorResponseEntity);
                getView().dismissDialog();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(GoodsDataEntity data) {
                getView().dismissDialog();
                getView().getGoodsSuccess(data);
            }
        });
    }

    public void createOrder(long gid, int quantity) {
        getView().showDialog();
        createOrderUseCase.setGid(gid);
        createOrderUseCase.setQuantity(quantity);
        createOrderUseCase.execute(new DefaultSubscriber<TradenoDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // The shared error check runs before any view call, and the dialog is dismissed
                // before branching, so it closes on every error path.
                GoodsPresenter.this.checkErrorEntity(errorResponseEntity);
                getView().dismissDialog();
                // error code 6021 sends the user to the pending orders
                if (errorResponseEntity.getError() != null && AppConstant.ERROR_PAY_NEED == errorResponseEntity.getError().getCode()) {
                    getView().showPayOrders();
                } else if (errorResponseEntity.getError() != null) {
                    getView().showError(errorResponseEntity.getError().getDesp());
                }

            }

            @Override
            public void onNext(TradenoDataEntity data) {
                getView().dismissDialog();
                getView().createSuccess(data);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Once the view is gone, both use cases' subscriptions are stopped.
        getGoodsUsecase.unsubscribe();
        createOrderUseCase.unsubscribe();
    }
}
