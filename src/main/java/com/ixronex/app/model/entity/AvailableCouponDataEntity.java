/*
 * Carries two coupon lists of the same Couponlist type, each filled by its own setter and null
 * until then. Couponlist is a non-static inner class, so Java code needs an outer instance to
 * create one. Besides display values, it holds the flags selected and isDeatilExpose and an
 * unusedReason text, which the field's own comment ties to entries of unusedcouponlist; nothing in
 * the class sets or checks these, so keeping them consistent is up to callers.
 */
package com.ixronex.app.model.entity;

import com.google.gson.annotations.Expose;

import java.util.Date;
import java.util.List;

public class AvailableCouponDataEntity {

    /**
     * Both lists hold Couponlist and stay null until their setters run, so an empty list and a
     * never-set list are different cases for callers.
     */
    private List<Couponlist> couponlist;
    private List<Couponlist> unusedcouponlist;

    public void setCouponlist(List<Couponlist> couponlist) {
        this.couponlist = couponlist;
    }

    public List<Couponlist> getCouponlist() {
        return couponlist;
    }

    public List<Couponlist> getUnusedcouponlist() {
        return unusedcouponlist;
    }

    public void setUnusedcouponlist(List<Couponlist> unusedcouponlist) {
        this.unusedcouponlist = unusedcouponlist;
    }

    public class Couponlist {

        /**
         * canbeused is stored as given and is not kept in step with the list that holds the entry;
         * it defaults to false when never set.
         */
        private boolean canbeused;
        /**
         * amount is an int, so it holds whole units only and reads 0 when never set.
         */
        private int amount;
        /**
         * startdate and enddate are java.util.Date values filled by whatever deserializer builds
         * this object, while starttime and endtime keep raw text. The two pairs are not synced, so
         * setting one leaves the other unchanged.
         */
        private Date startdate;
        private String starttime;
        private String status;
        private String cardno;
        private Date enddate;
        private String type;
        private String moviename;
        private String cinemaname;
        private String edition;
        private boolean limited;
        private String endtime;

        /**
         * The field keeps the is prefix while its accessors are isDeatilExpose() and
         * setDeatilExpose, so tools that map by field name and tools that map by accessor name see
         * different property names.
         */
        private boolean isDeatilExpose;
        private String limitinfo;

        @Expose
        private boolean selected;

        private String couponrangedesc;
        private String typedesc;

        ///unusedcouponlist 拓展不可用优惠劵可用原因描述字段
        private String unusedReason;

        public void setUnusedReason(String unusedReason) {
            this.unusedReason = unusedReason;
        }

        public String getUnusedReason() {
            return unusedReason;
        }

        public String getTypedesc() {
            return typedesc;
        }

        public void setTypedesc(String typedesc) {
            this.typedesc = typedesc;
        }

        public String getCouponrangedesc() {
            return couponrangedesc;
        }

        public void setCouponrangedesc(String couponrangedesc) {
            this.couponrangedesc = couponrangedesc;
        }

        public boolean isDeatilExpose() {
            return isDeatilExpose;
        }

        public void setDeatilExpose(boolean deatilExpose) {
            isDeatilExpose = deatilExpose;
        }

        public String getLimitinfo() {
            return limitinfo;
        }

        public void setLimitinfo(String limitinfo) {
            this.limitinfo = limitinfo;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getMoviename() {
            return moviename;
        }

        public void setMoviename(String moviename) {
            this.moviename = moviename;
        }

        public String getCinemaname() {
            return cinemaname;
        }

        public void setCinemaname(String cinemaname) {
            this.cinemaname = cinemaname;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public boolean isLimited() {
            return limited;
        }

        public void setLimited(boolean limited) {
            this.limited = limited;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }

        public void setStartdate(Date startdate) {
            this.startdate = startdate;
        }

        public Date getStartdate() {
            return startdate;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getCardno() {
            return cardno;
        }

        public void setEnddate(Date enddate) {
            this.enddate = enddate;
        }

        public Date getEnddate() {
            return enddate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public boolean isCanbeused() {
            return canbeused;
        }

        public void setCanbeused(boolean canbeused) {
            this.canbeused = canbeused;
        }


    }
}
