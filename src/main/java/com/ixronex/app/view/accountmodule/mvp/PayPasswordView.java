/*
 * Contract that PayPasswordPresenter drives: getters supply the typed old, new, confirm and code
 * values, and the other methods show the dialog, messages and results.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface PayPasswordView extends MvpView{
    String getConfirmPassword();
    String getNewPassword();
    String getOldPassword();
    void saveSuccess();
    void updateUseInfoSuccess();
    void dissmissDilaog();

    String getVerifyCode();

    void showDialog();

    void showGetVerifyCodeSuccess();

    void showNoOldPassword();

    void showMessage(String message);
}
