/*
 * Fetches one order's details by trade number and passes them to the view's showInfo, or passes
 * the error description to showError. The constructor reads the stored user's auth code and sets
 * it on both usecases, so a user must be stored when the presenter is built.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.OrderDetailUsecase;
import com.ixronex.app.domain.usecase.member.TicketDataUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.OrderDetailEntity;

public class GoodsOrderDetailPresenter extends BasePresenter<GoodsOrderDetailView>{


    /**
     * 电影票查询
     */
    private TicketDataUsecase ticketDataUsecase =  new TicketDataUsecase();

    private OrderDetailUsecase orderDetailUsecase = new OrderDetailUsecase();

    public GoodsOrderDetailPresenter(){
        UserDao userDao = UserDaoImpl.getInstance();

        ticketDataUsecase.setAuth_code(userDao.getUser().auth_code);

        orderDetailUsecase.setAuth_code(userDao.getUser().auth_code);
    }

    /**
     * Each call replaces the trade number on the same usecase, so the latest call decides which
     * order is requested.
     */
    public void show(String tradeno){
        orderDetailUsecase.setTradeno(tradeno);

        orderDetailUsecase.execute(new DefaultSubscriber<OrderDetailEntity>(){
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
               getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(OrderDetailEntity orderDetailEntity) {
                // This resolves to the showInfo overload that takes OrderDetailEntity, not the one
                // that takes ticket data.
                getView().showInfo(orderDetailEntity);
            }
        });

    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels a pending detail request, so its result no longer reaches a view that is gone.
        orderDetailUsecase.unsubscribe();
    }
}
