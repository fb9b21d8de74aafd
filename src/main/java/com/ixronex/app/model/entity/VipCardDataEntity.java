/*
 * Holds one page of coupon entries, typed with CouponDataEntity's Couponlist rows, together with a
 * Pagination object. Either field stays null until its setter is called.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class VipCardDataEntity {

    private List<CouponDataEntity.Couponlist> couponlist;
    private Pagination pagination;

    public List<CouponDataEntity.Couponlist> getCouponlist() {
        return couponlist;
    }

    public void setCouponlist(List<CouponDataEntity.Couponlist> couponlist) {
        this.couponlist = couponlist;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * Holds only the boolean next, which starts false. Its getter is named getNext, not isNext as
     * in XiangKanEntity's Pagination.
     */
    public static class Pagination {

        private boolean next;

        public boolean getNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }
    }
}
