/*
 * Handles registration by phone code and sign-in through QQ or WeChat. getVerifyCode checks the
 * number, shows a dialog and sends a code, and validVerifyCode checks that code. QQ starts in
 * qqLogin and continues in loginListener. WeChat starts in wechatLogin and resumes when the caller
 * passes the authorization code to getWeChatUserInfo. Both third-party paths end in
 * thirdPartyLogin, which sends the profile to the server and passes the returned auth code to
 * login. login loads the member through MemberManger, and detachView cancels everything still
 * running.
 */
package com.ixronex.app.view.authmodule.mvp;

import android.app.Activity;
import android.text.TextUtils;

import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.auth.ThirdPartyLoginUsecase;
import com.ixronex.app.domain.usecase.auth.ValidVerifyCodeUsecase;
import com.ixronex.app.domain.usecase.auth.VerifyCodeUsecase;
import com.ixronex.app.manger.LoginCallBck;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.AuthDataEntity;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.RenewDataEntity;
import com.ixronex.app.sdk.AuthRegInfoBean;
import com.ixronex.app.sdk.SimpleOauthHandler;
import com.ixronex.app.sdk.qq.QQAction;
import com.ixronex.app.sdk.qq.QQAuthBean;
import com.ixronex.app.sdk.qq.QQLoginHandler;
import com.ixronex.app.sdk.wechat.WeChatAction;
import com.ixronex.app.utils.FormValidation;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.tencent.tauth.IUiListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegPresenter extends MvpBasePresenter<RegView> {
    private VerifyCodeUsecase verifyCodeUsecase = new VerifyCodeUsecase();
    private ValidVerifyCodeUsecase validVerifyCodeUsecase = new ValidVerifyCodeUsecase();

    private ThirdPartyLoginUsecase thirdPartyLoginUsecase = new ThirdPartyLoginUsecase();
    /**
     * Kept so detachView can cancel the profile fetch; it stays null until getWeChatUserInfo has
     * run.
     */
    private Subscription weChatUserInfoSubscription;


    private QQAction qqAction = QQAction.getInstance();
    private WeChatAction weChatAction = WeChatAction.getInstance();

    /**
     * After QQ authorization, fetches the user's profile and then runs the same server login as
     * the WeChat path.
     */
    private IUiListener loginListener = new QQLoginHandler() {
        @Override
        protected void onComplete(QQAuthBean authBean) {
            qqAction.getUserInfo(authBean, new SimpleOauthHandler() {
                @Override
                public void onSuccess(AuthRegInfoBean authRegInfoBean) {
                    getView().showMessage("QQ授权登录成功");
                    thirdPartyLogin(authRegInfoBean);
                }
            });
        }
    };


    /**
     * Returns the same listener instance that qqLogin registers.
     */
    public IUiListener geIUiListener() {
        return loginListener;
    }


    /**
     * 获取验证码
     */
    public void getVerifyCode() {
        String phone = getView().getPhone();
        if (!FormValidation.isMobile(phone)) {
            getView().showMessage("手机号不合法");
        } else {
            // The dialog appears only for a valid number, before the request is sent.
            getView().showGetVerifyCodeDialog();
            verifyCodeUsecase.setMobile(phone);
            verifyCodeUsecase.execute(new DefaultSubscriber<RenewDataEntity>() {
                @Override
                protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                    getView().showMessage(errorResponseEntity.getError().getDesp());
                }

                @Override
                public void onNext(RenewDataEntity result) {
                    getView().showGetVerifyCodeSuccess();
                }
            });
        }

    }

    public void validVerifyCode() {
        // Only emptiness of the code is checked here; the phone number is not validated again.
        if (TextUtils.isEmpty(getView().getVerifyCode())) {
            getView().showMessage("请先获取验证码!");
        } else {
            validVerifyCodeUsecase.setMobile(getView().getPhone());
            validVerifyCodeUsecase.setVerify(getView().getVerifyCode());
            validVerifyCodeUsecase.execute(new DefaultSubscriber<Boolean>() {
                @Override
                protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                    getView().showMessage(errorResponseEntity.getError().getDesp());
                }

                @Override
                public void onNext(Boolean result) {
                    getView().showMessage("校验成功");
                    getView().valideSuccess();
                }
            });
        }

    }

    public void wechatLogin() {
        // If WeChat is not installed or not supported, only an error is shown and no login starts.
        if (weChatAction.isWXAppInstalledAndSupported()) {
            weChatAction.login();
        } else {
            getView().showError("请先安装微客户端");
        }
    }


    public void qqLogin(Activity context) {
        qqAction.login(loginListener, context);
    }

    /**
     * Copies the four profile fields onto the shared use case before executing it. The error
     * handler is empty, so a failed server login leaves the view unchanged.
     */
    private void thirdPartyLogin(final AuthRegInfoBean authRegInfoBean) {
        thirdPartyLoginUsecase.setHeadimgurl(authRegInfoBean.getHeadimgurl());
        thirdPartyLoginUsecase.setOpen_id(authRegInfoBean.getOpen_id());
        thirdPartyLoginUsecase.setType(authRegInfoBean.getType());
        thirdPartyLoginUsecase.setNickname(authRegInfoBean.getNickname());
        thirdPartyLoginUsecase.execute(new DefaultSubscriber<AuthDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {

            }

            @Override
            public void onNext(AuthDataEntity entity) {
                // Passes the server's auth code together with the platform type from the profile,
                // so MemberManger loads the member for that platform.
                login(entity.getAuth_code(), authRegInfoBean.getType());
            }
        });
    }

    /**
     * Shared by the QQ and WeChat paths: success calls thirdPartyLoginSuccess, and failure shows
     * the callback's message.
     */
    private void login(String code, String tpye) {
        MemberManger.getInstance().getUserInfo(code, tpye, new LoginCallBck() {
            @Override
            public void onSuccess() {
                getView().thirdPartyLoginSuccess();
            }

            @Override
            public void onError(String msg) {
                getView().showMessage(msg);
            }
        });
    }

    public void getWeChatUserInfo(String code) {
        // The profile is fetched on a new thread and delivered on the main thread, so the view
        // calls run on the UI thread. A failed fetch is told to the user.
        weChatUserInfoSubscription = WeChatAction.getInstance().getUserInfo(code).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AuthRegInfoBean>() {
                    @Override
                    public void call(AuthRegInfoBean authRegInfoBean) {
                        // A profile missing either the avatar URL or the nickname is dropped
                        // without a login or any message.
                        if (authRegInfoBean.getHeadimgurl() != null && authRegInfoBean.getNickname() != null) {
                            thirdPartyLogin(authRegInfoBean);
                        }
                    }
                }, throwable -> getView().showMessage("网络有点问题，稍后再试"));
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancels the two verify-code requests, the WeChat profile fetch, the third-party login and
        // any member info request still in flight.
        super.detachView(retainInstance);
        if (weChatUserInfoSubscription != null) {
            weChatUserInfoSubscription.unsubscribe();
        }
        verifyCodeUsecase.unsubscribe();
        validVerifyCodeUsecase.unsubscribe();
        thirdPartyLoginUsecase.unsubscribe();
        MemberManger.getInstance().cancelRequest();
    }
}
