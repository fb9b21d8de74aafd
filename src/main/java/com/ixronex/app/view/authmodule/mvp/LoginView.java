/*
 * Contract LoginPresenter relies on: reads of the phone, verification code and password fields,
 * plus callbacks for progress, messages, login results, the login mode and third-party accounts
 * needing a bound phone.
 */
package com.ixronex.app.view.authmodule.mvp;

import com.ixronex.app.model.entity.RenewDataEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface LoginView extends MvpView{
	String getVerifyCode();
	String getPhoneNum();
	String getPassword();
	void loginSuccess(String layout);
	void showLoginFail(String error);
	void showMessage(String msg);
	void showGetVerifyCodeSuccess(RenewDataEntity renewDataEntity);
	void showError(String msg);
	void showStartLogin();
	void bindPhoneFailed(String openId, String type, String shotImgUrl,String nickName);
	void showLoginMode(String mode);
}
