package com.ixronex.app.event;

/**
 * The answer of a WeChat authorisation: errCode 0 ok, -2 cancelled, -4 denied; code is set on ok.
 */
public class WeChatLoginEvent {
    private String code;
    private int errCode;

    public WeChatLoginEvent(String code, int errCode) {
        this.code = code;
        this.errCode = errCode;
    }

    public String getCode() {
        return code;
    }

    public int getErrCode() {
        return errCode;
    }
}
