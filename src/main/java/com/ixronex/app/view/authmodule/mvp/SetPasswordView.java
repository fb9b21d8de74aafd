/*
 * Callbacks SetPasswordPresenter uses to read the registration fields and to report the start,
 * success or an error.
 */
package com.ixronex.app.view.authmodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SetPasswordView extends MvpView {
    String getPassword();

    void regSucess();

    void showError(String message);

    String getVerify();

    String getMobile();

    void showStartReg();

}
