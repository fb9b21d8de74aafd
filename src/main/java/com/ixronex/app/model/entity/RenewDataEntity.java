/*
 * Wraps one int renew; getRenew returns 0 until setRenew runs.
 */
package com.ixronex.app.model.entity;

public class RenewDataEntity {
    private int renew;

    public void setRenew(int renew) {
        this.renew = renew;
    }

    public int getRenew() {
        return renew;
    }
}
