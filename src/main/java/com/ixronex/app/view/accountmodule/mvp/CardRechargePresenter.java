/*
 * Redeems a card code for the stored user. The user's auth code is set on the use case once, at
 * construction. bindCard shows a progress dialog and sends the card code read from the view. On
 * success it calls bindSuccess; on a server error it shows the error description and closes the
 * dialog. Detaching unsubscribes the pending request.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.recharge.CardRechargeUseCase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class CardRechargePresenter extends MvpBasePresenter<CardRechargeView> {

    private CardRechargeUseCase cardRechargeUseCase = new CardRechargeUseCase();

    private UserTable userTable = UserDaoImpl.getInstance().getUser();

    public CardRechargePresenter(){
        cardRechargeUseCase.setAuth_code(userTable.auth_code);
    }
    public void bindCard(){
        // getView() is used without a null check, so call this only while a view is attached.
        getView().showDialog();
        cardRechargeUseCase.setCardpass(getView().getCardcode());
        cardRechargeUseCase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
                getView().dissmissDialog();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().bindSuccess();
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        cardRechargeUseCase.unsubscribe();
    }
}
