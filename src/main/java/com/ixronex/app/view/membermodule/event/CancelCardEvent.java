/*
 * Carries a list of selected coupon entries. The field stays null until setSelectedCouponlist is
 * called, and the getter returns the stored reference.
 */
package com.ixronex.app.view.membermodule.event;

import com.ixronex.app.model.entity.AvailableCouponDataEntity;

import java.util.List;

public class CancelCardEvent {

    private List<AvailableCouponDataEntity.Couponlist> selectedCouponlist;

    public List<AvailableCouponDataEntity.Couponlist> getSelectedCouponlist() {
        return selectedCouponlist;
    }

    public void setSelectedCouponlist(
            List<AvailableCouponDataEntity.Couponlist> selectedCouponlist) {
        this.selectedCouponlist = selectedCouponlist;
    }
}
