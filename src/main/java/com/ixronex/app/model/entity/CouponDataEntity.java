/*
 * Carries one page of coupons as a Couponlist list, a Pagination block and an available count,
 * each set and read with no logic. Pagination maps the snake_case keys page_total, item_total and
 * current_page onto camelCase fields with @SerializedName, which only affects Gson mapping.
 * Couponlist repeats most fields of AvailableCouponDataEntity.Couponlist but lacks unusedReason
 * and has no @Expose on selected, so the two types are not interchangeable. Both nested classes
 * are non-static, so Java code creates them through an outer instance.
 */
package com.ixronex.app.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class CouponDataEntity {

    private List<Couponlist> couponlist;
    private Pagination pagination;
    /**
     * available is an int kept apart from couponlist; this class does not compute it from the
     * list, so it can differ from the number of entries whose canbeused is true.
     */
    private int available;

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setCouponlist(List<Couponlist> couponlist) {
        this.couponlist = couponlist;
    }

    public List<Couponlist> getCouponlist() {
        return couponlist;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public class Pagination {
        /**
         * Gson reads and writes the page_total key into pageTotal; the field can be renamed
         * without affecting Gson, but changing the annotation value changes which key is matched.
         */
        @SerializedName("page_total")
        private int pageTotal;
        @SerializedName("item_total")
        private int itemTotal;
        /**
         * next needs no annotation because its field name already matches the key; its accessor is
         * getNext rather than isNext.
         */
        private boolean next;
        @SerializedName("current_page")
        private int currentPage;

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setItemTotal(int itemTotal) {
            this.itemTotal = itemTotal;
        }

        public int getItemTotal() {
            return itemTotal;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        public boolean getNext() {
            return next;
        }
    }

    public class Couponlist {
        /**
         * canbeused and selected default to false and amount to 0 when never set; nothing here
         * stops selected from being true while canbeused is false.
         */
        private boolean canbeused;
        private int amount;
        /**
         * startdate and enddate are java.util.Date, while starttime and endtime keep raw text;
         * each is stored separately, so updating one does not update the other.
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

        private String limitinfo;

        private String couponrangedesc;
        private String typedesc;
        private boolean selected;

        /**
         * The field keeps the is prefix while its accessors are isDeatilExpose() and
         * setDeatilExpose, so field-based and accessor-based mappers see different names.
         */
        private boolean isDeatilExpose;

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
