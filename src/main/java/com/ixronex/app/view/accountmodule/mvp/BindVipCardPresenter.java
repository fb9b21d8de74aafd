/*
 * Binds a VIP card by sending its typed activation code through CouponBindUsecase with the saved
 * user's auth_code. bindCard validates the code, opens the view's dialog, sets the card pass on
 * the use case and executes it. An error response shows its description and closes the dialog,
 * while success calls bindSuccess. detachView unsubscribes the use case.
 */
package com.ixronex.app.view.accountmodule.mvp;

import android.text.TextUtils;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.coupon.CouponBindUsecase;
import com.ixronex.app.domain.usecase.other.GetBaseInfoUsecase;
import com.ixronex.app.model.entity.EmptyDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 * Information: presenter of bind vip card
 */

public class BindVipCardPresenter extends MvpBasePresenter<BindVipCardView> {

    private GetBaseInfoUsecase getBaseInfoUsecase = new GetBaseInfoUsecase();

    private CouponBindUsecase couponBindUsecase = new CouponBindUsecase();

    private UserTable userTable;

    /**
     * Needs a stored user at construction; its auth_code is set once and reused by every bindCard
     * call.
     */
    public BindVipCardPresenter() {
        userTable = UserDaoImpl.getInstance().getUser();
        couponBindUsecase.setAuth_code(userTable.auth_code);
    }

    private boolean checkSmsInput() {
        String cardcode = getView().getCardcode();
        if (TextUtils.isEmpty(cardcode)) {
            getView().showMessage("激活码不能为空！");
            return false;
        }

        return true;
    }

    public void bindCard() {
        if (!checkSmsInput())
            return;
        // The dialog opens only after validation passes, so an empty code just shows a message
        // without any dialog.
        getView().showDialog();
        couponBindUsecase.setCardpass(getView().getCardcode());
        couponBindUsecase.execute(new DefaultSubscriber<EmptyDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
                getView().dissmissDialog();
            }

            @Override
            public void onNext(EmptyDataEntity response) {
                getView().bindSuccess();
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        couponBindUsecase.unsubscribe();
    }

}
