/*
 * Holds a list of order rows, each an Itemlist of mutable fields that are all Strings except the
 * int position. The outer object only owns the list reference. Each Itemlist is a plain holder
 * with get/set pairs and no checks, so any value, including null, is stored as given.
 */
package com.ixronex.app.model.entity;

import java.util.ArrayList;

public class TodayOrderEntity {
    /**
     * Stays null until setItemlist is called, so readers must handle a null list as well as an
     * empty one.
     */
    private ArrayList<Itemlist> itemlist;

    public ArrayList<Itemlist> getItemlist() {
        // Returns the stored list itself, so a caller's changes to it are seen through this
        // entity.
        return itemlist;
    }

    public void setItemlist(ArrayList<Itemlist> itemlist) {
        this.itemlist = itemlist;
    }

    /**
     * A non-static inner class, so every Itemlist holds a reference to an enclosing
     * TodayOrderEntity, and code must create one as outer.new Itemlist().
     */
    public class Itemlist {
        private String orderstatus;
        private String logo;
        private String screening;
        private String remaining;
        private String seat;
        private String name;
        private String ticketcode;
        private String tradeno;
        private String cinema;
        private String ordertype;
        /**
         * Kept as text, so no rounding or number parsing happens here; callers that compute with
         * it must parse it themselves.
         */
        private String amount;
        private String urlTag;
        /**
         * The only non-String field; it reads 0 until set, which looks the same as an explicit
         * position of 0.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getUrlTag() {
            return urlTag;
        }

        public void setUrlTag(String urlTag) {
            this.urlTag = urlTag;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(String orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getScreening() {
            return screening;
        }

        public void setScreening(String screening) {
            this.screening = screening;
        }

        public String getRemaining() {
            return remaining;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }

        public String getSeat() {
            return seat;
        }

        public void setSeat(String seat) {
            this.seat = seat;
        }

        public String getCinema() {
            return cinema;
        }

        public void setCinema(String cinema) {
            this.cinema = cinema;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getTicketcode() {
            return ticketcode;
        }

        public void setTicketcode(String ticketcode) {
            this.ticketcode = ticketcode;
        }

        public String getTradeno() {
            return tradeno;
        }

        public void setTradeno(String tradeno) {
            this.tradeno = tradeno;
        }
    }
}
