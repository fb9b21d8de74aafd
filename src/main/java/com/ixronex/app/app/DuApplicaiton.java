/*
 * Runs once per process before any screen opens. It stores itself for the static accessor, then
 * sets up Fresco, ActiveAndroid, FileDownloader, QQ, JVerification and the Alipay config, in that
 * order, so that later code can use them without any setup of its own.
 */
package com.ixronex.app.app;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ixronex.app.sdk.alipay.AlipayAction;
import com.ixronex.app.sdk.alipay.AlipayConfig;
import com.ixronex.app.sdk.qq.QQAction;
import com.liulishuo.filedownloader.FileDownloader;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * The application; getInstance() is the app-wide Context.
 */
public class DuApplicaiton extends Application {

    private static DuApplicaiton instance;

    public static DuApplicaiton getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run, so code that calls it has to run
        // after Application.onCreate.
        instance = this;
        Fresco.initialize(this);
        ActiveAndroid.initialize(this);
        FileDownloader.setup(this);
        QQAction.init(this);
        // The login screen offers one-tap login only once this reports success.
        JVerificationInterface.init(this);
        AlipayAction.getInstance().setConfig(new AlipayConfig(AppConstant.ALIPAY_APP_ID, AppConstant.ALIPAY_RSA_PRIVATE));
    }
}
