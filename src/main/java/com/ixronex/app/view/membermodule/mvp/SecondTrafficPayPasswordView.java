/*
 * View side of the password payment: it supplies the typed password and receives the payment
 * result and messages.
 */
package com.ixronex.app.view.membermodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SecondTrafficPayPasswordView extends MvpView {

    void bocomPaySuccess(Boolean tradeInfoData);

    String getPwd();

    void showMessage(String msg);
}
