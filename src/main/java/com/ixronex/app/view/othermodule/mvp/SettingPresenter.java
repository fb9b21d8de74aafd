/*
 * Backs a settings screen that shows and changes the account's WeChat binding. getBindWx asks the
 * server for the binding status, and wechatLogin starts a WeChat login through the shared
 * WeChatAction. thirdPartBind sends a third-party identity to the server to bind it. Each server
 * call reads the current user's auth code again, and detachView cancels both server use cases.
 */
package com.ixronex.app.view.othermodule.mvp;

import com.ixronex.app.base.BasePresenter;
import com.ixronex.app.dao.UserDao;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.other.SettingUsecase;
import com.ixronex.app.domain.usecase.other.ThirdPartBindUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.ThirdPartStatusEntity;
import com.ixronex.app.sdk.wechat.WeChatAction;

public class SettingPresenter extends BasePresenter<SettingView> {

    //查询第三方的绑定状态
    private SettingUsecase settingUsecase = new SettingUsecase();
    //第三方绑定的接口
    private ThirdPartBindUsecase thirdPartBindUsecase = new ThirdPartBindUsecase();

    private UserDao authCodeDao;

    /**
     * Obtained as a singleton and used only to check the WeChat app and to start a login.
     */
    private WeChatAction weChatAction;

    public SettingPresenter() {
        authCodeDao = UserDaoImpl.getInstance();
        weChatAction = WeChatAction.getInstance();
    }

    /**
     * The status reaches the view through getBindWx; no loading indicator is shown for this
     * request.
     */
    public void getBindWx(){
        settingUsecase.setAuth_code(authCodeDao.getUser().auth_code);
        settingUsecase.execute(new DefaultSubscriber<ThirdPartStatusEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMsg(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(ThirdPartStatusEntity entity) {
                getView().getBindWx(entity);
            }
        });
    }

    /**
     * 通过微信方式登录
     */
    public void wechatLogin() {

        // A login is attempted only when the WeChat app is installed and supported; otherwise the
        // user is told to install it and nothing else happens.
        if (weChatAction.isWXAppInstalledAndSupported()) {
            weChatAction.login();
        } else {
            getView().showMsg("请先安装微信客户端");
        }
    }

    /**
     * 绑定第三方账号
     * type 第三方类型
     * open_id 第三方平台用户标识
     * uid  用户标识
     * headimgurl 第三方平台用户头像
     *
     * @param type
     * @param open_id
     * @param uid
     * @param headimgurl
     */
    public void thirdPartBind(String type, String open_id, String uid, String headimgurl) {
        // The auth code and all four fields are overwritten on each call, so no value from an
        // earlier bind carries over.
        thirdPartBindUsecase.setAuth_code(authCodeDao.getUser().auth_code);
        thirdPartBindUsecase.setType(type);
        thirdPartBindUsecase.setOpen_id(open_id);
        thirdPartBindUsecase.setUid(uid);
        thirdPartBindUsecase.setHeadimgurl(headimgurl);
        thirdPartBindUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMsg(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean b) {
                getView().bindSuccess();
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        settingUsecase.unsubscribe();
        thirdPartBindUsecase.unsubscribe();
    }
}
