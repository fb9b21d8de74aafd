/*
 * Describes an order awaiting payment: a holder with one Order, which carries trade data, display
 * fields, seat and showing details, money values and a list of purchased items. Order nests
 * BuyItem for those line items. Money fields, dates and item quantities are Strings, while
 * Order.quantity and remaining are ints, so a caller mixing the two must convert. Nothing here
 * computes totals or checks that amount matches the items.
 */
package com.ixronex.app.model.entity;

import java.util.ArrayList;

public class NeedPayEntity {

    /**
     * Null until set; getOrder returns whatever Order was last stored.
     */
    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public static class Order {

        /**
         * Trade number as text; nothing in this class checks that it is present.
         */
        private String tradeno;
        private String ordertype;
        private String ordertitle;
        private String name;
        private String logo;
        private String subtitle;
        private String cinema;
        private String screening;
        private String seat;
        private String seatdesc;
        private String playtime;
        /**
         * int count for the whole order, separate from the String qty held on each BuyItem; the
         * two are not reconciled here.
         */
        private int quantity;
        /**
         * amount, faceprice and dealprice are Strings, so any sum or comparison needs a parse by
         * the caller, e.g. new BigDecimal("12.50") before adding.
         */
        private String amount;
        private String faceprice;
        private String dealprice;
        private String skuName;
        private String receivingstyledesc;
        /**
         * Kept as text with no date parsing in this class.
         */
        private String expirydate;
        /**
         * int that reads 0 when unset, which cannot be told apart from a real 0 here.
         */
        private int remaining;
        /**
         * Typed as ArrayList rather than List, so the setter only accepts an ArrayList; it is
         * stored by reference and null until set.
         */
        private ArrayList<BuyItem> buyItemList;

        public String getTradeno() {
            return tradeno;
        }

        public void setTradeno(String tradeno) {
            this.tradeno = tradeno;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getOrdertitle() {
            return ordertitle;
        }

        public void setOrdertitle(String ordertitle) {
            this.ordertitle = ordertitle;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCinema() {
            return cinema;
        }

        public void setCinema(String cinema) {
            this.cinema = cinema;
        }

        public String getScreening() {
            return screening;
        }

        public void setScreening(String screening) {
            this.screening = screening;
        }

        public String getSeat() {
            return seat;
        }

        public void setSeat(String seat) {
            this.seat = seat;
        }

        public String getSeatdesc() {
            return seatdesc;
        }

        public void setSeatdesc(String seatdesc) {
            this.seatdesc = seatdesc;
        }

        public String getPlaytime() {
            return playtime;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFaceprice() {
            return faceprice;
        }

        public void setFaceprice(String faceprice) {
            this.faceprice = faceprice;
        }

        public String getDealprice() {
            return dealprice;
        }

        public void setDealprice(String dealprice) {
            this.dealprice = dealprice;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getReceivingstyledesc() {
            return receivingstyledesc;
        }

        public void setReceivingstyledesc(String receivingstyledesc) {
            this.receivingstyledesc = receivingstyledesc;
        }

        public String getExpirydate() {
            return expirydate;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        public int getRemaining() {
            return remaining;
        }

        public void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        public ArrayList<BuyItem> getBuyItemList() {
            return buyItemList;
        }

        public void setBuyItemList(ArrayList<BuyItem> buyItemList) {
            this.buyItemList = buyItemList;
        }

        /**
         * Nested inside Order, so code outside names it NeedPayEntity.Order.BuyItem; static, so no
         * Order instance is needed to create one.
         */
        public static class BuyItem {

            private String productName;
            /**
             * Same name as Order.skuName but a separate field; setting one leaves the other
             * untouched.
             */
            private String skuName;
            private String logo;
            /**
             * price and qty are both Strings; a line total such as qty "2" times price "9.90"
             * giving 19.80 has to be computed by the caller after parsing.
             */
            private String price;
            private String qty;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQty() {
                return qty;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }
        }
    }
}
