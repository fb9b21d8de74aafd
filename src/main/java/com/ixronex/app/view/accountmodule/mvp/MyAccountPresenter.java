/*
 * Loads account-screen data for the stored user through three separate requests: balance, coupon
 * switch and payment permission. The balance does not go to the view. It is logged and posted as a
 * DiamondBalanceEvent on the default EventBus for any subscriber. The coupon flag and the
 * permission entity go to view methods. Errors from any request show the server's description, and
 * detaching unsubscribes all three use cases.
 */
package com.ixronex.app.view.accountmodule.mvp;

import android.util.Log;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.other.TicketSwitchUsecase;
import com.ixronex.app.domain.usecase.recharge.GetBalanceUseCase;
import com.ixronex.app.domain.usecase.recharge.IsUserCanPayUseCase;
import com.ixronex.app.model.entity.BalanceDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.TicketSwitchDataEntity;
import com.ixronex.app.model.entity.UserPermissionEntity;
import com.ixronex.app.view.accountmodule.event.DiamondBalanceEvent;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;

public class MyAccountPresenter extends MvpBasePresenter<MyAccountView> {

    /**
     * Read once at construction; its auth code is set on two of the three use cases.
     */
    private UserTable userTable = UserDaoImpl.getInstance().getUser();
    private GetBalanceUseCase getBalanceUseCase = new GetBalanceUseCase();
    /**
     * Unlike the other two use cases, this one is given no auth code in the constructor.
     */
    private TicketSwitchUsecase couponSwitchUsecase = new TicketSwitchUsecase();
    private IsUserCanPayUseCase isUserCanPayUseCase = new IsUserCanPayUseCase();

    public MyAccountPresenter(){
        getBalanceUseCase.setAuth_code(userTable.auth_code);
        isUserCanPayUseCase.setAuth_code(userTable.auth_code);
    }

    public void getBalance(){
        getBalanceUseCase.execute(new DefaultSubscriber<BalanceDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(BalanceDataEntity balanceDataEntity) {
                // Logged at info level under the tag "json" before it is broadcast.
                Log.i("json","balance"+balanceDataEntity.getBalance());
                // Posting on the default bus lets any registered subscriber react to the balance,
                // not only this view.
                EventBus.getDefault().post(new DiamondBalanceEvent(balanceDataEntity.getBalance()));
            }
        });
    }
    public void getCouponSwitch(){
        couponSwitchUsecase.execute(new DefaultSubscriber<TicketSwitchDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(TicketSwitchDataEntity ticketSwitchDataEntity) {
                // Passes the entity's coupon flag to the view as the Boolean it expects.
                getView().setCouponSwitch(ticketSwitchDataEntity.isCoupon());
            }
        });
    }

    public void isUserCanPay(){
        isUserCanPayUseCase.execute(new DefaultSubscriber<UserPermissionEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(UserPermissionEntity userPermissionEntity) {
                // The view receives the whole permission entity and interprets it itself.
                getView().isUserCanPay(userPermissionEntity);
            }
        });
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Each use case is unsubscribed after the base class detaches the view.
        getBalanceUseCase.unsubscribe();
        couponSwitchUsecase.unsubscribe();
        isUserCanPayUseCase.unsubscribe();
    }
}
