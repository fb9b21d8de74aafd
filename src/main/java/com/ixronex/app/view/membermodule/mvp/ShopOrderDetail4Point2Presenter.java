/*
 * Loads one order's detail and deletes an order by its trade number, handing each result or error
 * text to the attached view. Each presenter builds its own pair of usecases and gives both the
 * stored user's auth code once, in the constructor. After that, show and delOrder only set the
 * trade number and execute. detachView lets the base class release the view and then calls
 * unsubscribe on both usecases.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.DeleteOrderUsecase;
import com.ixronex.app.domain.usecase.member.OrderDetailUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.OrderDetailEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ShopOrderDetail4Point2Presenter extends MvpBasePresenter<ShopOrderDetail4Point2View> {
    private OrderDetailUsecase orderDetailUsecase = new OrderDetailUsecase();
    private DeleteOrderUsecase deleteOrderUsecase = new DeleteOrderUsecase();

    public ShopOrderDetail4Point2Presenter() {
        // The auth code is copied into both usecases only here, so this presenter keeps the user
        // that was stored when it was built.
        UserDao userDao = UserDaoImpl.getInstance();

        orderDetailUsecase.setAuth_code(userDao.getUser().auth_code);
        deleteOrderUsecase.setAuth_code(userDao.getUser().auth_code);
    }

    /**
     * The same usecase object is reused on every call, and the trade number set here replaces the
     * one from the previous call.
     */
    public void show(final String tradeno) {

        orderDetailUsecase.setTradeno(tradeno);

        orderDetailUsecase.execute(new DefaultSubscriber<OrderDetailEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                // Only the description text from the error body reaches the view.
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(OrderDetailEntity orderDetailEntity) {
                getView().showInfo(orderDetailEntity);
            }
        });

    }

    public void delOrder(String tradeno) {
        deleteOrderUsecase.setTradeno(tradeno);
        deleteOrderUsecase.execute(new DefaultSubscriber<String>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(String str) {
                getView().showDelete(str);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Both usecases are unsubscribed whether or not either one was ever executed.
        orderDetailUsecase.unsubscribe();
        deleteOrderUsecase.unsubscribe();
    }
}
