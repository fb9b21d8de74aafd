/*
 * Wraps the Tencent QQ SDK for login, reading the user's profile, logout and sharing to QQ or
 * Qzone. All of these go through one shared Tencent object held by a lazily created instance. init
 * must run before the first getInstance call, because the constructor passes the stored context to
 * Tencent.createInstance. Results come back through the IUiListener or OauthHandler that the
 * caller supplies.
 */
package com.ixronex.app.sdk.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixronex.app.app.AppConstant;
import com.ixronex.app.sdk.AuthRegInfoBean;
import com.ixronex.app.sdk.OauthHandler;
import com.ixronex.app.sdk.entity.ShareDataEntity;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QQAction extends AppCompatActivity {
    /**
     * This is static so the private constructor can read it, and init sets it.
     */
    private static Context mContext;

    public Tencent mTencent;
    /**
     * It is volatile and used with the double-checked lock in getInstance, so only one Tencent
     * object is created across threads.
     */
    private static volatile QQAction instance = null;

    public static QQAction getInstance() {
        if (instance == null) {
            synchronized (QQAction.class) {
                if (instance == null) {
                    instance = new QQAction();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        mContext = context;
    }

    private QQAction() {
        mTencent = Tencent.createInstance(AppConstant.QQ_APP_ID, mContext);
    }

    /**
     * QQ授权登录, the result reaches the listener through the activity's onActivityResult
     */
    public void login(IUiListener listener, Activity activity) {
        mTencent.login(activity, "all", listener);
    }

    /**
     * 用授权结果获取QQ用户信息, handed on as a "qq" AuthRegInfoBean
     */
    public void getUserInfo(final QQAuthBean authBean, final OauthHandler handler) {
        // The open id and token are set on the shared Tencent object first, so that getQQToken
        // below carries them into the UserInfo request. This also changes the session that later
        // calls use.
        mTencent.setOpenId(authBean.getOpenid());
        mTencent.setAccessToken(authBean.getAccess_token(), authBean.getExpires_in());
        UserInfo info = new UserInfo(mContext, mTencent.getQQToken());
        // The handler is called only from onComplete here.
        info.getUserInfo(new QQInfoHandler() {
            @Override
            protected void onComplete(QQUserInfoBean qqUserInfoBean) {
                AuthRegInfoBean authRegInfoBean = new AuthRegInfoBean();
                authRegInfoBean.setType("qq");
                authRegInfoBean.setOpen_id(authBean.getOpenid());
                authRegInfoBean.setNickname(qqUserInfoBean.getNickname());
                // The head image comes from figureurl_qq_2 and uid is left empty, so only type,
                // open id, nickname and avatar carry QQ data.
                authRegInfoBean.setHeadimgurl(qqUserInfoBean.getFigureurl_qq_2());
                authRegInfoBean.setUid("");
                handler.onSuccess(authRegInfoBean);
            }
        });
    }

    /**
     * 退出登录
     *
     */
    public void logout() {
        mTencent.logout(mContext);
    }

    public void share(ShareDataEntity shareDataEntity, Activity activity, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareDataEntity.getTitle());
        params.putString("summary", shareDataEntity.getContent());
        params.putString("targetUrl", shareDataEntity.getUrl());
        params.putString("imageUrl", shareDataEntity.getImage());
        // With a null listener, nothing is shared at all.
        if (listener != null) {
            mTencent.shareToQQ(activity, params, listener);
        }
    }

    public void sharePic(String url, Activity activity, IUiListener listener) {
        Bundle params = new Bundle();
        // Unlike share, no req_type is set, and the single url is used both as the link target and
        // as the image.
        params.putString("title", "图片");
        params.putString("targetUrl", url);
        params.putString("imageUrl", url);
        mTencent.shareToQQ(activity, params, listener);
    }

    public void shareToQzone(ShareDataEntity shareDataEntity, Activity activity, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareDataEntity.getTitle());
        params.putString("summary", shareDataEntity.getContent());
        params.putString("targetUrl", shareDataEntity.getUrl());
        ArrayList<String> imageUrls = new ArrayList<String>();
        // The Qzone call gets imageUrl as a list, which here holds only the one image.
        imageUrls.add(shareDataEntity.getImage());
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(activity, params, listener);
    }
}
