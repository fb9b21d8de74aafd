/*
 * Carries a coupon count that is fixed when the event is built.
 */
package com.ixronex.app.view.accountmodule.event;

public class CouponCountEvent {
    private int couponCount;

    public CouponCountEvent(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getCouponCount() {
        return couponCount;
    }
}
