package com.ixronex.app.sdk.alipay;

/**
 * The Alipay app id and the RSA private key (PKCS#8, Base64) that AlipayAction signs orders with.
 * Set once at startup through AlipayAction.setConfig.
 */
public class AlipayConfig {

    private String appid;
    private String rsa_private;

    public AlipayConfig(String appid, String rsa_private) {
        this.appid = appid;
        this.rsa_private = rsa_private;
    }

    public String getAppid() {
        return appid;
    }

    public String getRsa_private() {
        return rsa_private;
    }
}
