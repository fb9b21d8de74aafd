/*
 * Holds a list of TicketQtyList rows. Each row pairs the identifiers dpiid and ticketsid with an
 * int facePrice, string fields for prices, quantities and sold-out state, and int type and
 * limitation values. Rows are non-static inner objects, so each needs an enclosing
 * TicketItemEntity to be constructed. Nothing is computed: values read back as set, or as null or
 * 0 when never set.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class TicketItemEntity {
    private List<TicketQtyList> ticketQtyList;

    public List<TicketQtyList> getTicketQtyList() {
        return ticketQtyList;
    }

    public void setTicketQtyList(List<TicketQtyList> ticketQtyList) {
        this.ticketQtyList = ticketQtyList;
    }

    public class TicketQtyList{
        /**
         * facePrice is an int but dealPrices is a string, so comparing them needs a parse. For
         * example, facePrice 180 against dealPrices "150" gives a difference of 30 only after
         * Integer.parseInt("150").
         */
        private int facePrice;
        private String comments;
        private String choose_ticketnum;
        private String choose_ticketprice;
        private String dealPrices;
        /**
         * soldout is a string, not a boolean, so callers test it by comparing text. It reads null
         * when unset.
         */
        private String soldout;
        /**
         * qtys is a single string, and any parsing into numbers happens outside this class.
         */
        private String qtys;
        private int type;
        /**
         * limitation is an int with no bound check here. An unset value reads 0, the same as an
         * explicit 0.
         */
        private int limitation;
        private String dpiid;
        private String ticketsid;

        public String getDpiid() {
            return dpiid;
        }

        public void setDpiid(String dpiid) {
            this.dpiid = dpiid;
        }

        public String getTicketsid() {
            return ticketsid;
        }

        public void setTicketsid(String ticketsid) {
            this.ticketsid = ticketsid;
        }

        public int getFacePrice() {
            return facePrice;
        }

        public void setFacePrice(int facePrice) {
            this.facePrice = facePrice;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public int getLimitation() {
            return limitation;
        }

        public void setLimitation(int limitation) {
            this.limitation = limitation;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getQtys() {
            return qtys;
        }

        public void setQtys(String qtys) {
            this.qtys = qtys;
        }

        public String getDealPrices() {
            return dealPrices;
        }

        public void setDealPrices(String dealPrices) {
            this.dealPrices = dealPrices;
        }

        public String getChoose_ticketnum() {
            return choose_ticketnum;
        }

        public void setChoose_ticketnum(String choose_ticketnum) {
            this.choose_ticketnum = choose_ticketnum;
        }

        public String getChoose_ticketprice() {
            return choose_ticketprice;
        }

        public void setChoose_ticketprice(String choose_ticketprice) {
            this.choose_ticketprice = choose_ticketprice;
        }

        public void setSoldout(String soldout) {
            this.soldout = soldout;
        }

        public String getSoldout() {
            return soldout;
        }
    }
}
