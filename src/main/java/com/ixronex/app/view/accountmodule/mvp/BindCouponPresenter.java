/*
 * Binds an activation code typed in the view to the logged-in user through CouponBindUsecase. The
 * constructor attaches the saved user's auth_code. bindCoupon rejects an empty code, sets it as
 * the card pass on the shared use case and executes it, then shows the server's error description
 * or calls bindSuccess. detachView unsubscribes the use case.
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
 * Information: presenter of bind coupon
 */

public class BindCouponPresenter extends MvpBasePresenter<BindCouponView> {

    private GetBaseInfoUsecase getBaseInfoUsecase = new GetBaseInfoUsecase();

    private CouponBindUsecase couponBindUsecase = new CouponBindUsecase();

    private UserTable userTable;

    /**
     * Reads the saved user immediately, so a stored user is required before construction.
     */
    public BindCouponPresenter() {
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

    /**
     * No loading dialog is shown here; each request ends in either showMessage or bindSuccess on
     * the view.
     */
    public void bindCoupon() {
        if (!checkSmsInput())
            return;
        couponBindUsecase.setCardpass(getView().getCardcode());
        couponBindUsecase.execute(new DefaultSubscriber<EmptyDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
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
