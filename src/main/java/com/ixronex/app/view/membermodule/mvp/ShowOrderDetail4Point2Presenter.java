/*
 * Shows one order's detail and deletes an order by trade number for a ShowOrderDetail4Point2View,
 * in the same way as ShopOrderDetail4Point2Presenter. Its two usecases get the stored user's auth
 * code once, in the constructor. show and delOrder then only set the trade number and execute,
 * sending either the result or the error description to the view. On detach, the base class
 * releases the view first and then both usecases are unsubscribed.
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

public class ShowOrderDetail4Point2Presenter extends MvpBasePresenter<ShowOrderDetail4Point2View> {
    private OrderDetailUsecase orderDetailUsecase = new OrderDetailUsecase();
    private DeleteOrderUsecase deleteOrderUsecase = new DeleteOrderUsecase();

    public ShowOrderDetail4Point2Presenter() {
        // getUser is called once for each usecase, and both receive the auth code of the user
        // stored at construction time.
        UserDao userDao = UserDaoImpl.getInstance();

        orderDetailUsecase.setAuth_code(userDao.getUser().auth_code);
        deleteOrderUsecase.setAuth_code(userDao.getUser().auth_code);
    }

    public void show(final String tradeno) {

        orderDetailUsecase.setTradeno(tradeno);

        orderDetailUsecase.execute(new DefaultSubscriber<OrderDetailEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(OrderDetailEntity orderDetailEntity) {
                getView().showInfo(orderDetailEntity);
            }
        });

    }

    public void delOrder(String tradeno) {
        // The trade number replaces whatever the previous delOrder call set on this shared
        // usecase.
        deleteOrderUsecase.setTradeno(tradeno);
        deleteOrderUsecase.execute(new DefaultSubscriber<String>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(String entity) {
                getView().showDelete(entity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        orderDetailUsecase.unsubscribe();
        deleteOrderUsecase.unsubscribe();
    }
}
