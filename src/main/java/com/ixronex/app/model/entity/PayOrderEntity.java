/*
 * Holds one page of order summaries: a list of Orders plus a Pagination block with current page,
 * page total, item total and a next-page flag. Orders is a flat record of display fields, almost
 * all Strings, covering cinema, seat, price, goods, coupon and express data. Both nested types are
 * non-static inner classes, so direct construction needs an enclosing PayOrderEntity, as in
 * page.new Orders(). No method computes anything; getters return fields and setters overwrite
 * them, and both top-level fields are null until set.
 */
package com.ixronex.app.model.entity;

import java.util.List;

/**
 * 功能：支付实体
 */
public class PayOrderEntity {
    /**
     * The setter stores the caller's list, and the getter returns that same list rather than a
     * copy, so edits through either are visible to both.
     */
    private List<Orders> orders;
    private Pagination pagination;
    public void setPagination(Pagination pagination){
        this.pagination = pagination;
    }
    public Pagination getPagination(){
        return pagination ;
    }
    public void setOrders(List<Orders> orders){
        this.orders = orders;
    }
    public List<Orders> getOrders(){
        return orders ;
    }
    /**
     * A separate type from the identically shaped Pagination classes in other entities, so values
     * must be copied field by field between them. The counts are not checked against each other or
     * against orders.size().
     */
    public class Pagination{
        private int current_page;
        private int page_total;
        private int item_total;
        private boolean next;
        public void setCurrent_page(int current_page){
            this.current_page = current_page;
        }
        public int getCurrent_page(){
            return current_page ;
        }
        public void setPage_total(int page_total){
            this.page_total = page_total;
        }
        public int getPage_total(){
            return page_total ;
        }
        public void setItem_total(int item_total){
            this.item_total = item_total;
        }
        public int getItem_total(){
            return item_total ;
        }
        public void setNext(boolean next){
            this.next = next;
        }
        public boolean isNext(){
            return next ;
        }
    }
    /**
     * Every field is a String except quantity. Numeric handling such as summing amounts or
     * comparing prices therefore needs parsing, and a null field makes Double.parseDouble throw.
     */
    public class Orders{
        private String cinema;
        /**
         * Here amount is a String, whereas OrderDetailDataEntity.Order keeps amount as a float.
         * Moving values between the two needs a conversion, for example Float.parseFloat("12.50")
         * gives 12.5f.
         */
        private String amount;
        private String tradeno;
        /**
         * A String status, so checks must use equals rather than ==, since two equal strings may
         * be different objects.
         */
        private String orderstatus;
        private String screening;
        private String seat;
        private String name;
        private String faceprice;
        private String salesprice;
        private String ordertype;
        private String receivingstyledesc;
        /**
         * The only int field; it reads 0 when never set, which cannot be told apart from an
         * explicit zero.
         */
        private int quantity;
        private String ordertitle;
        private String venuesname;
        private String logo;
        private String appurl;
        /**
         * Stored and returned unchanged; no masking or formatting is applied in this class.
         */
        private String goodscouponpass;
        private String expirydate;
        private String subtitle;
        private String dealprice;
        private String playtime;
        private String seatdesc;
        /**
         * expressname and expressnumber are independent; either can be set without the other.
         */
        private String expressname;
        private String expressnumber;
        /**
         * The only camel-case field name among these otherwise lowercase fields; its accessors are
         * getSkuName and setSkuName.
         */
        private String skuName;

        public void setCinema(String cinema){
            this.cinema = cinema;
        }
        public String getCinema(){
            return cinema ;
        }
        public void setAmount(String amount){
            this.amount = amount;
        }
        public String getAmount(){
            return amount ;
        }
        public void setTradeno(String tradeno){
            this.tradeno = tradeno;
        }
        public String getTradeno(){
            return tradeno ;
        }
        public void setOrderstatus(String orderstatus){
            this.orderstatus = orderstatus;
        }
        public String getOrderstatus(){
            return orderstatus ;
        }
        public void setScreening(String screening){
            this.screening = screening;
        }
        public String getScreening(){
            return screening ;
        }
        public void setSeat(String seat){
            this.seat = seat;
        }
        public String getSeat(){
            return seat ;
        }
        public void setName(String name){
            this.name = name;
        }
        public String getName(){
            return name ;
        }
        public void setFaceprice(String faceprice){
            this.faceprice = faceprice;
        }
        public String getFaceprice(){
            return faceprice ;
        }
        public void setSalesprice(String salesprice){
            this.salesprice = salesprice;
        }
        public String getSalesprice(){
            return salesprice ;
        }
        public void setOrdertype(String ordertype){
            this.ordertype = ordertype;
        }
        public String getOrdertype(){
            return ordertype ;
        }
        public void setQuantity(int quantity){
            this.quantity = quantity;
        }
        public int getQuantity(){
            return quantity ;
        }
        public void setOrdertitle(String ordertitle){
            this.ordertitle = ordertitle;
        }
        public String getOrdertitle(){
            return ordertitle ;
        }
        public void setVenuesname(String venuesname){
            this.venuesname = venuesname;
        }
        public String getVenuesname(){
            return venuesname ;
        }
        public void setReceivingstyledesc(String receivingstyledesc){
            this.receivingstyledesc = receivingstyledesc;
        }
        public String getReceivingstyledesc(){
            return receivingstyledesc ;
        }
        public String getLogo() {
            return logo;
        }
        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAppurl() {
            return appurl;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }
        public String getGoodscouponpass() {
            return goodscouponpass;
        }

        public void setGoodscouponpass(String goodscouponpass) {
            this.goodscouponpass = goodscouponpass;
        }
        public String getExpirydate() {
            return expirydate;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
        public String getDealprice() {
            return dealprice;
        }

        public void setDealprice(String dealprice) {
            this.dealprice = dealprice;
        }

        public String getPlaytime() {
            return playtime;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        public String getSeatdesc() {
            return seatdesc;
        }

        public void setSeatdesc(String seatdesc) {
            this.seatdesc = seatdesc;
        }


        public String getExpressname() {
            return expressname;
        }

        public void setExpressname(String expressname) {
            this.expressname = expressname;
        }

        public String getExpressnumber() {
            return expressnumber;
        }

        public void setExpressnumber(String expressnumber) {
            this.expressnumber = expressnumber;
        }
        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }
    }
}
