/*
 * Screen contract for coupon binding: it supplies the typed card code and receives either success
 * or a message.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Information: view of bind coupon
 */

public interface BindCouponView extends MvpView{

    String getMobile();

    String getCardcode();

    void bindSuccess();

    void showMessage(String msg);
}
