package com.ixronex.app.app;

import com.ixronex.app.manger.DirManger;
import com.ixronex.app.model.entity.ConstantEntity;

/**
 * Values the app needs everywhere; IMAGE_RES and the constant entity are replaced by the server's
 * app constants once the splash screen has loaded them.
 */
public class AppConstant {

    /**
     * Prefix of every relative image path.
     */
    public static String IMAGE_RES = "https://res.app.example/";

    /**
     * Where downloaded update packages are kept.
     */
    public static final String UPDATE_APK_PATH = DirManger.getApkPath();

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /** The merchant's Alipay app id and order-signing key: not in the tree (AlipayAction signs with an empty key). */
    public static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    public static final String ALIPAY_RSA_PRIVATE = "";

    private static ConstantEntity constantEntity = new ConstantEntity();

    public static ConstantEntity getConstantEntity() {
        return constantEntity;
    }

    public static void setConstantEntity(ConstantEntity constantEntity) {
        AppConstant.constantEntity = constantEntity;
    }
}
