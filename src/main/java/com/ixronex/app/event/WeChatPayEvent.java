package com.ixronex.app.event;

/**
 * The answer of a WeChat payment: errorCode 0 paid, -1 failed, -2 cancelled.
 */
public class WeChatPayEvent {
    private int errorCode;

    public WeChatPayEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
