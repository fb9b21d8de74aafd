/*
 * Six string fields that can be set but not read, because the class has only setters.
 * WeChatAction.pay takes one of these but reads none of its fields.
 */
package com.ixronex.app.sdk.wechat;

/**
 * The prepay fields a WeChat payment is started with, as the server hands them out.
 */
public class PayParamEntity {

    /**
     * The one field WeChatPayEntity lacks; the rest match its fields in meaning.
     */
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
