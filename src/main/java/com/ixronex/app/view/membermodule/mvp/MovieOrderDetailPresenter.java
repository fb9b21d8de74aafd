/*
 * Loads the ticket data for one order and passes it to the attached view, with server error
 * descriptions going to showError. The constructor copies the stored user's auth code into both
 * use cases. show sets the trade number and runs the ticket query. detachView cancels both use
 * cases' subscriptions.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.OrderDetailUsecase;
import com.ixronex.app.domain.usecase.member.TicketDataUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.TicketDataEntity;

public class MovieOrderDetailPresenter extends BasePresenter<MovieOrderDetailView>{

    private TicketDataUsecase ticketDataUsecase=new TicketDataUsecase();
    private OrderDetailUsecase orderDetailUsecase=new OrderDetailUsecase();

    /**
     * The user is read once here and dereferenced without a null check, so a stored user must
     * exist before this presenter is built; a later login change does not reach these use cases.
     */
    public MovieOrderDetailPresenter(){
        UserDao userDao = UserDaoImpl.getInstance();
        ticketDataUsecase.setAuth_code(userDao.getUser().auth_code);
        orderDetailUsecase.setAuth_code(userDao.getUser().auth_code);

    }

    public void show(String tradeno){
        // The trade number is kept on the shared use case, so each call replaces the value from
        // the previous call before the request starts.
        ticketDataUsecase.setTradeno(tradeno);
        ticketDataUsecase.execute(new DefaultSubscriber<TicketDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(TicketDataEntity ticketDataEntity) {
                getView().showInfo(ticketDataEntity);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Unsubscribing after the view detaches stops pending responses from reaching a view that
        // is gone.
        ticketDataUsecase.unsubscribe();
        orderDetailUsecase.unsubscribe();
    }
}
