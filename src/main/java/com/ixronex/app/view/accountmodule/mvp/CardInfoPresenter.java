/*
 * Looks up a card by its card pass and binds coupon codes for the saved user, using two
 * independent use cases. refresh fetches card details with CardInfoUsecase behind a loading dialog
 * and hands them to showCardData. couponBind submits a code through CouponBindUsecase and reports
 * the outcome through showTipDialog or showBindSuccess. detachView unsubscribes both use cases.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.coupon.CardInfoUsecase;
import com.ixronex.app.domain.usecase.coupon.CouponBindUsecase;
import com.ixronex.app.model.entity.CardInfoEntity;
import com.ixronex.app.model.entity.EmptyDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;

/**
 * Information: presenter
 */

public class CardInfoPresenter extends BasePresenter<CardInfoView> {

    private CouponBindUsecase couponBindUsecase = new CouponBindUsecase();

    private CardInfoUsecase cardBindUsecase = new CardInfoUsecase();

    private UserTable userTable;

    /**
     * Only the info use case gets the auth_code here; couponBind sets it on the bind use case each
     * time it runs.
     */
    public CardInfoPresenter() {
        userTable = UserDaoImpl.getInstance().getUser();
        cardBindUsecase.setAuth_code(userTable.auth_code);
    }


    public void refresh(String cardpass) {
        getView().showDialog();
        cardBindUsecase.setCardpass(cardpass);

        // Both callbacks close the dialog opened above: the error path before showError, the
        // success path after showCardData.
        cardBindUsecase.execute(new DefaultSubscriber<CardInfoEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().dissmissDialog();
                getView().showError(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(CardInfoEntity bindCardEntity) {
                getView().showCardData(bindCardEntity);
                getView().dissmissDialog();
            }
        });
    }


    public void couponBind(String couponCode) {
        couponBindUsecase.setCardpass(couponCode);
        couponBindUsecase.setAuth_code(userTable.auth_code);

        couponBindUsecase.execute(new DefaultSubscriber<EmptyDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                // checkErrorEntity from BasePresenter receives the error first, then its
                // description goes to the tip dialog; no loading dialog is involved in binding.
                checkErrorEntity(errorResponseEntity);
                getView().showTipDialog(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(EmptyDataEntity entity) {
                getView().showBindSuccess();
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        cardBindUsecase.unsubscribe();
        couponBindUsecase.unsubscribe();
    }
}
