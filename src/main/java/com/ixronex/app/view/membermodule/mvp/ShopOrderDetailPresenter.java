/*
 * Fetches ticket data for one trade number and passes the data, or the error description, to the
 * attached view. The auth code is read from the stored user once, at construction, so show only
 * has to set the trade number before executing. detachView unsubscribes the single usecase after
 * the base class drops the view.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.TicketDataUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.TicketDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ShopOrderDetailPresenter extends MvpBasePresenter<ShopOrderDetailView> {
    /**
     * Field initializers run before the constructor body, so userDao is already set when the
     * constructor reads the user.
     */
    private UserDao userDao = UserDaoImpl.getInstance();

    private TicketDataUsecase ticketDataUsecase = new TicketDataUsecase();

    public ShopOrderDetailPresenter() {
        UserTable userTable = userDao.getUser();
        ticketDataUsecase.setAuth_code(userTable.auth_code);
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


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        ticketDataUsecase.unsubscribe();
    }
}
