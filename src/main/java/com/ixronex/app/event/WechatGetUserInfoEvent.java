/*
 * Immutable event wrapping one AuthRegInfoBean; the getter returns the same object that was passed
 * to the constructor.
 */
package com.ixronex.app.event;

import com.ixronex.app.sdk.AuthRegInfoBean;

public class WechatGetUserInfoEvent {

    private AuthRegInfoBean authRegInfoBean;

    public WechatGetUserInfoEvent(AuthRegInfoBean authRegInfoBean) {
        this.authRegInfoBean = authRegInfoBean;
    }

    public AuthRegInfoBean getAuthRegInfoBean() {
        return authRegInfoBean;
    }
}
