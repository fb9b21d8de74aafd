/*
 * Exposes old, new and confirm password getters plus dialog, message and save-success callbacks
 * for a presenter to drive.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ResetPasswordView extends MvpView{
     String getConfirmPassword();
     String getNewPassword();
     String getOldPassword();

     void saveSuccess();

     void dissmissDilaog();

     void showDialog();

     void showMessage(String message);
}
