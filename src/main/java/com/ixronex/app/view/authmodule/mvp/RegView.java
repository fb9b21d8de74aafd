/*
 * Callbacks RegPresenter uses to read the phone number and code and to report code delivery,
 * checks, errors and a completed third-party sign-in.
 */
package com.ixronex.app.view.authmodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RegView extends MvpView {
    String getPhone();

    String getVerifyCode();

    void showError(String message);

    void showGetVerifyCodeSuccess();

    void showMessage(String message);

    void valideSuccess();

    void showGetVerifyCodeDialog();

    void thirdPartyLoginSuccess();
}
