/*
 * Loads ticket data for a trade number and cancels an order, reporting to a ShowOrderDetailView.
 * Both usecases are fields that get the stored user's auth code once, in the constructor, so each
 * action just sets the trade number and executes. Errors go to showError as the description text,
 * and a cancel reply always leads to the same fixed message. detachView unsubscribes both usecases
 * after calling the base class's detachView.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.CancelOrderUsecase;
import com.ixronex.app.domain.usecase.member.TicketDataUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.TicketDataEntity;

public class ShowOrderDetailPresenter extends BasePresenter<ShowOrderDetailView> {

    /**
     * Field initializers run before the constructor body, so the DAO is already set when the user
     * is read.
     */
    private UserDao userDao = UserDaoImpl.getInstance();

    private TicketDataUsecase ticketDataUsecase = new TicketDataUsecase();

    private CancelOrderUsecase cancelOrderUsecase = new CancelOrderUsecase();

    public ShowOrderDetailPresenter() {
        UserTable userTable = userDao.getUser();
        ticketDataUsecase.setAuth_code(userTable.auth_code);
        cancelOrderUsecase.setAuth_code(userTable.auth_code);
    }

    public void show(final String tradeno) {

        ticketDataUsecase.setTradeno(tradeno);

        ticketDataUsecase.execute(new DefaultSubscriber<TicketDataEntity>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(TicketDataEntity ticketDataEntity) {
                getView().showInfo(ticketDataEntity);
            }
        });
    }

    public void cancelOrder(String tradeno) {

        cancelOrderUsecase.setTradeno(tradeno);

        cancelOrderUsecase.execute(new DefaultSubscriber<Boolean>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponse) {
                getView().showError(errorResponse.getError().getDesp());
            }

            @Override
            public void onNext(Boolean res) {
                // The emitted Boolean is not inspected: whether it is true or false, the view gets
                // the same fixed Chinese text saying the order was cancelled successfully.
                getView().cancelSuccess("订单取消成功");
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        ticketDataUsecase.unsubscribe();
        cancelOrderUsecase.unsubscribe();
    }
}
