/*
 * Runs the login screen's requests: each entry point reads input from LoginView, loads it into a
 * use case through setters and executes it with a DefaultSubscriber. Every successful auth result,
 * from phone code, push token, password or third-party account, is passed to login(code, layout).
 * That method fetches the member through MemberManger and only then reports loginSuccess. Errors
 * go to checkErrorEntity before their description is shown, and the use cases are created once and
 * reused, so their setters must be called before each execute.
 */
package com.ixronex.app.view.authmodule.mvp;

import android.util.Log;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.auth.LoginJydlUsecase;
import com.ixronex.app.domain.usecase.auth.LoginModeUsecase;
import com.ixronex.app.domain.usecase.auth.LoginUsecase;
import com.ixronex.app.domain.usecase.auth.PasswordLoginUsecase;
import com.ixronex.app.domain.usecase.auth.SendForgetVerifyUsecase;
import com.ixronex.app.domain.usecase.auth.ThirdPartyLoginUsecase;
import com.ixronex.app.domain.usecase.other.GetBaseInfoUsecase;
import com.ixronex.app.manger.LoginCallBck;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.AuthDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.RenewDataEntity;
import com.ixronex.app.sdk.AuthRegInfoBean;
import com.ixronex.app.sdk.wechat.WeChatAction;
import com.ixronex.app.utils.FormValidation;

public class LoginPresenter extends BasePresenter<LoginView>{
	private GetBaseInfoUsecase getBaseInfoUsecase;
	private LoginUsecase loginUsecase;
	private PasswordLoginUsecase passwordLoginUsecase;
	private LoginModeUsecase loginModeUsecase;
	private LoginJydlUsecase loginJydlUsecase;
	private SendForgetVerifyUsecase verifyCodeUsecase;
	private ThirdPartyLoginUsecase thirdPartyLoginUsecase;
	private WeChatAction weChatAction;

	/**
	 * Builds each use case a single time; these same instances keep the values set before execute
	 * and are the ones unsubscribed in detachView.
	 */
	public LoginPresenter(){
		getBaseInfoUsecase = new GetBaseInfoUsecase();
		loginUsecase = new LoginUsecase();
		passwordLoginUsecase = new PasswordLoginUsecase();
		loginModeUsecase = new LoginModeUsecase();
		loginJydlUsecase = new LoginJydlUsecase();
		verifyCodeUsecase = new SendForgetVerifyUsecase();
		thirdPartyLoginUsecase = new ThirdPartyLoginUsecase();
		weChatAction = WeChatAction.getInstance();
	}

	/**
	 * The inviter is set only on loginUsecase, so it goes with the phone and verification-code
	 * login of phonelogin and not with the token, password or third-party requests.
	 */
	public void setInviter(String inviter) {
		Log.d("MLinkLogin", "" + inviter);
		loginUsecase.setInviter(inviter);
	}

	public void loginMode(){
		loginModeUsecase.execute(new DefaultSubscriber<String>(){

			@Override
			protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
				checkErrorEntity(errorResponseEntity);
				getView().showMessage(errorResponseEntity.getError().getDesp());
			}

			@Override
			public void onNext(String s) {
				getView().showLoginMode(s);
			}
		});
	}

	/**
	 * The number is checked before showStartLogin, so an invalid one only shows a message and
	 * leaves the view out of the started state; the verification code itself is sent unchecked.
	 */
	public void phonelogin(){
		String verifyCode = getView().getVerifyCode();
		String phone = getView().getPhoneNum();
		if(!FormValidation.isMobile(phone)){
			getView().showMessage("手机号无效");
			return;
		}
		getView().showStartLogin();
		// Both values are stored on the reused use case right before execute, replacing whatever
		// an earlier attempt left there.
		loginUsecase.setVerifyCode(verifyCode);
		loginUsecase.setMobile(phone);
		loginUsecase.execute(new DefaultSubscriber<AuthDataEntity>() {
			@Override
			protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
				checkErrorEntity(errorResponseEntity);
				getView().showMessage(errorResponseEntity.getError().getDesp());
			}

			@Override
			public void onNext(AuthDataEntity authDataEntity) {
				// A returned auth code is only half the login; the member lookup in login(code,
				// layout) finishes it.
				login(authDataEntity.getAuth_code(),authDataEntity.getLayout());
			}
		});
	}


	/**
	 * The token is passed on as given, with no local check, and the started state is shown at
	 * once.
	 */
	public void jpushLogin(String loginToken){
		getView().showStartLogin();
		loginJydlUsecase.setLoginToken(loginToken);
		loginJydlUsecase.execute(new DefaultSubscriber<AuthDataEntity>() {
			@Override
			protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
				checkErrorEntity(errorResponseEntity);
				getView().showMessage(errorResponseEntity.getError().getDesp());
			}

			@Override
			public void onNext(AuthDataEntity authDataEntity) {
				login(authDataEntity.getAuth_code(),authDataEntity.getLayout());
			}
		});
	}

	/**
	 * Phone and password login (LoginActivity). A refused login shows the server's text.
	 */
	public void login(){
		getView().showStartLogin();
		passwordLoginUsecase.setMobile(getView().getPhoneNum());
		passwordLoginUsecase.setPassword(getView().getPassword());
		passwordLoginUsecase.execute(new DefaultSubscriber<AuthDataEntity>() {
			@Override
			protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
				checkErrorEntity(errorResponseEntity);
				// A refused password login goes to showLoginFail rather than showMessage, unlike
				// the other requests here.
				getView().showLoginFail(errorResponseEntity.getError().getDesp());
			}

			@Override
			public void onNext(AuthDataEntity authDataEntity) {
				login(authDataEntity.getAuth_code(),authDataEntity.getLayout());
			}
		});
	}

	/**
	 * Second step shared by every login path: MemberManger fetches the member for the code, and
	 * the view hears loginSuccess with the layout only after that succeeds. layout is final so the
	 * anonymous callback can read it; a failure shows MemberManger's message.
	 */
	public void login(String code,final String layout){
		MemberManger.getInstance().getUserInfo(code, new LoginCallBck() {
			@Override
			public void onSuccess() {
				getView().loginSuccess(layout);
			}

			@Override
			public void onError(String error) {
				getView().showMessage(error);
			}
		});
	}

	/**
	 * Only starts the WeChat login when the app is installed and supported; no result comes back
	 * through this method.
	 */
	public void wechatLogin(){
		if(weChatAction.isWXAppInstalledAndSupported()){
			weChatAction.login();
		}else {
			getView().showError("请先安装微信客户端");
		}
	}
	/**
	 * Five fields of the bean are copied into the use case before execute, and the bean is final
	 * so the callback can reuse its open id, type, image url and nickname.
	 */
	public void thirdPartyLogin(final AuthRegInfoBean authRegInfoBean){
		thirdPartyLoginUsecase.setHeadimgurl(authRegInfoBean.getHeadimgurl());
		thirdPartyLoginUsecase.setOpen_id(authRegInfoBean.getOpen_id());
		thirdPartyLoginUsecase.setType(authRegInfoBean.getType());
		thirdPartyLoginUsecase.setNickname(authRegInfoBean.getNickname());
		thirdPartyLoginUsecase.setUid(authRegInfoBean.getUid());
		thirdPartyLoginUsecase.execute(new DefaultSubscriber<AuthDataEntity>() {
			@Override
			protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
				Log.d("snow_login","error");
				checkErrorEntity(errorResponseEntity);
				getView().showMessage(errorResponseEntity.getError().getDesp());
			}

			@Override
			public void onNext(AuthDataEntity authDataEntity) {
				Log.d("snow_login","success");
				// A non-null auth code goes through the normal second step. With no code and
				// bindstatus false, the view is asked to bind a phone using the original
				// third-party data; with no code and bindstatus true the view receives no call.
				if(authDataEntity.getAuth_code() != null){
					login(authDataEntity.getAuth_code(),authDataEntity.getLayout());
				}else {
					if(!authDataEntity.isBindstatus()){
						getView().bindPhoneFailed(authRegInfoBean.getOpen_id(),authRegInfoBean.getType()
						,authRegInfoBean.getHeadimgurl(),authRegInfoBean.getNickname());
					}
				}
			}
		});
	}

	/**
	 * Same phone check as phonelogin, but no started state is shown, and the returned entity is
	 * handed to the view as is.
	 */
	public void getVerifyCode(){
		String phone = getView().getPhoneNum();
		if(!FormValidation.isMobile(phone)){
			getView().showMessage("手机号无效");
			return;
		}
		verifyCodeUsecase.setMobile(phone);
		verifyCodeUsecase.execute(new DefaultSubscriber<RenewDataEntity>() {
			@Override
			protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
				checkErrorEntity(errorResponseEntity);
				getView().showMessage(errorResponseEntity.getError().getDesp());
			}

			@Override
			public void onNext(RenewDataEntity renewDataEntity) {
				getView().showGetVerifyCodeSuccess(renewDataEntity);
			}
		});
	}

	/**
	 * The view is detached first. Then the login-mode, phone, token, password, verify-code and third-party
	 * requests and any pending member lookup are cancelled.
	 */
	@Override
	public void detachView(boolean retainInstance) {
		super.detachView(retainInstance);
		loginModeUsecase.unsubscribe();
		loginJydlUsecase.unsubscribe();
		loginUsecase.unsubscribe();
		passwordLoginUsecase.unsubscribe();
		verifyCodeUsecase.unsubscribe();
		thirdPartyLoginUsecase.unsubscribe();
		MemberManger.getInstance().cancelRequest();
	}
}
