/*
 * Callbacks UpdatePasswordPresenter uses to read the reset fields and to report the outcome.
 */
package com.ixronex.app.view.authmodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface UpdatePasswordView extends MvpView {
    String getPassword();

    String getMobile();

    String getVerify();

    void findSucess();

    void showError(String msg);

}
