/*
 * Holds one recharge-permission flag, stored as chargepermission but exposed through
 * canUserPay-named accessors.
 */
package com.ixronex.app.model.entity;

public class UserPermissionEntity {

    // 是否有充值权限
    private boolean chargepermission;

    public boolean isCanUserPay() {
        return chargepermission;
    }

    public void setCanUserPay(boolean canUserPay) {
        this.chargepermission = canUserPay;
    }
}
