// Stands in for the WeChat SDK side of the app: login answers with a fixed test identity, payment is always cancelled.
package com.ixronex.app.sdk.wechat;

import com.ixronex.app.event.WeChatLoginEvent;
import com.ixronex.app.event.WeChatPayEvent;
import com.ixronex.app.event.WechatGetUserInfoEvent;
import com.ixronex.app.sdk.AuthRegInfoBean;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 微信登录与支付
 */
public class WeChatAction {

    /** The test identity every WeChat login answers with; the replacement backend knows it. */
    public static final String TEST_TYPE = "weixin";
    public static final String TEST_OPEN_ID = "test-openid-wechat";
    public static final String TEST_UID = "test-unionid-wechat";
    public static final String TEST_NICKNAME = "测试用户";
    public static final String TEST_HEADIMGURL = "";
    /** The authorisation code the WeChat client hands back for the test identity. */
    public static final String TEST_AUTH_CODE = "test-code-wechat";

    /** WeChat's error code for a request the user cancelled. */
    public static final int ERR_USER_CANCEL = -2;

    private static volatile WeChatAction instance = null;

    public static WeChatAction getInstance() {
        if (instance == null) {
            synchronized (WeChatAction.class) {
                if (instance == null) {
                    instance = new WeChatAction();
                }
            }
        }
        return instance;
    }

    /** Whether the stand-in plays an installed WeChat client; only tests turn it off. */
    private boolean installed = true;

    /**
     * There is no WeChat client to ask: the flows that need one go on unless a test says there is none.
     */
    public boolean isWXAppInstalledAndSupported() {
        return installed;
    }

    /** For tests: play a device with (true) or without (false) WeChat. */
    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    /**
     * 微信授权登录: posts the authorisation's answer as a WeChatLoginEvent (the code, which
     * getUserInfo turns into the profile) and the test identity's profile as a
     * WechatGetUserInfoEvent, for the screens that wait for either.
     */
    public void login() {
        EventBus.getDefault().post(new WeChatLoginEvent(TEST_AUTH_CODE, 0));
        EventBus.getDefault().post(new WechatGetUserInfoEvent(testUserInfo()));
    }

    /**
     * 根据授权code获取用户信息: the test identity's profile, whatever the code.
     */
    public Observable<AuthRegInfoBean> getUserInfo(String code) {
        return Observable.just(testUserInfo());
    }

    /**
     * 微信支付: nothing is paid; posts a WeChatPayEvent with the user-cancel code.
     */
    public void pay(PayParamEntity payParamEntity) {
        EventBus.getDefault().post(new WeChatPayEvent(ERR_USER_CANCEL));
    }

    private AuthRegInfoBean testUserInfo() {
        AuthRegInfoBean authRegInfoBean = new AuthRegInfoBean();
        authRegInfoBean.setType(TEST_TYPE);
        authRegInfoBean.setOpen_id(TEST_OPEN_ID);
        authRegInfoBean.setUid(TEST_UID);
        authRegInfoBean.setNickname(TEST_NICKNAME);
        authRegInfoBean.setHeadimgurl(TEST_HEADIMGURL);
        return authRegInfoBean;
    }
}
