/*
 * View contract for coupon selection: it controls the loading indicator, displays messages and
 * receives the coupons available for a trade.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.ixronex.app.model.entity.AvailableCouponDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SelectCouponView extends MvpView {

    void showLoading();
    void dismissLoading();
    void showMessage(String msg);
    void showData(AvailableCouponDataEntity couponDataEntity);
}
