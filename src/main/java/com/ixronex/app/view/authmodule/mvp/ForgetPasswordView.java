/*
 * Callbacks ForgetPasswordPresenter uses to read the phone number and code and to report messages,
 * code delivery and a successful check.
 */
package com.ixronex.app.view.authmodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ForgetPasswordView extends MvpView {
    String getPhone();

    void showMessage(String msg);

    void showError();

    String getVerifyCode();

    void showGetVerifyCodeSuccess();

    void valideSuccess();
}
