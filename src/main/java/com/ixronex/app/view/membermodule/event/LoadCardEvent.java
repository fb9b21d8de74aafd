/*
 * Carries an available-coupon count, which stays 0 until setAvailableCnt is called.
 */
package com.ixronex.app.view.membermodule.event;

public class LoadCardEvent {
    //当前剩余可用优惠券个数
    private int availableCnt;

    public int getAvailableCnt() {
        return availableCnt;
    }

    public void setAvailableCnt(int availableCnt) {
        this.availableCnt = availableCnt;
    }
}
