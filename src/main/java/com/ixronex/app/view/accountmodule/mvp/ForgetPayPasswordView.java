/*
 * Screen contract for resetting the payment password: it supplies the code and both password
 * fields, and receives dialog state, messages and outcomes.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Information: view
 */

public interface ForgetPayPasswordView extends MvpView{

    String getVerifyCode();

    String getNewPassword();

    String getConfirmPassword();

    void showDialog();

    void dissmissDilaog();

    void showMessage(String message);

    void showGetVerifyCodeSuccess();

    void resetSuccess();
}
