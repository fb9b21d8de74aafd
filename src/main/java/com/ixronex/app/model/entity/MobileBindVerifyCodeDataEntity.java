/*
 * Holds a single renew integer, which is 0 until setRenew is called; no range is enforced.
 */
package com.ixronex.app.model.entity;

/**
 * 短信验证码返回实体类
 */

public class MobileBindVerifyCodeDataEntity {
    private int renew;

    public int getRenew() {
        return renew;
    }

    public void setRenew(int renew) {
        this.renew = renew;
    }
}
