/*
 * Screen contract for the coupon list: loading dialog, messages, and separate callbacks for a
 * refreshed first page and for further pages.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.model.entity.CouponDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Information: view of couponlist
 */

public interface CouponListView extends MvpView{

    void showDialog();

    void dissmissDialog();

    void showMessage(String msg);

    void showRefreshData(CouponDataEntity couponData);

    void showMoreData(CouponDataEntity couponData);
}
