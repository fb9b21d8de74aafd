/*
 * Carries whether a payment succeeded; the flag is set only at construction.
 */
package com.ixronex.app.view.accountmodule.event;

/**
 * 是否支付成功的event
 */
public class PaySuccessEvent {
    private boolean isPaySuccess = false;

    public PaySuccessEvent(boolean isTrue) {
        this.isPaySuccess = isTrue;
    }

    public boolean getPaySuccess() {
        return isPaySuccess;
    }
}
