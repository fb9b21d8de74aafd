/*
 * Holds the detail of one order as a tree of plain values. The outer object wraps a single Order,
 * and that Order points to a Receiveraddress, a list of Express entries and a list of BuyItem
 * entries. Nothing here computes or checks anything: each getter hands back the field as stored,
 * and each setter replaces it. Every price, count and date is kept as text, so code that adds or
 * compares them must parse the strings itself and cope with null when a value was never set. Lists
 * are returned by reference, so a caller that changes one also changes this order.
 */
package com.ixronex.app.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper whose only content is the order; getOrder returns null until setOrder runs or the field
 * is filled some other way.
 */
public class OrderDetailEntity {

    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * One order's header, money, delivery and pickup data. The only primitive is isexpress, which
     * reads false when never set; every other field reads null.
     */
    public static class Order {

        private String tradeno;
        private String title;
        private String subtitle;
        private String logo;
        private String dramalogo;
        private String venuesname;
        private String addtime;
        private String dateDesc;
        private String priceDesc;
        /**
         * quantity, amount, originalamount, discount and expressfee are separate strings with no
         * shared check, so a quantity of "2" must be parsed before use, and a blank or null value
         * must be handled by the caller.
         */
        private String quantity;
        private String amount;
        private String originalamount;
        private String discount;
        private String expressfee;
        private String paymethodtext;
        private String orderstatustext;
        private String receivingstyledesc;
        private String expirydate;
        private String goodscouponpass;
        private String mobile;
        private String qupiaoName;
        private String qupiaoMobile;
        /**
         * Primitive, so an order filled without this value reads false, exactly like a real false.
         */
        private boolean isexpress;
        /**
         * Null when not set, so reading any part of the address needs a null check first.
         */
        private Receiveraddress receiveraddress;
        private String expressQryUrl;
        /**
         * Declared as ArrayList rather than List, unlike buyItemList, so the setter accepts only
         * an ArrayList and the getter returns one.
         */
        private ArrayList<Express> expressList;
        private List<BuyItem> buyItemList;

        public String getTradeno() {
            return tradeno;
        }

        public void setTradeno(String tradeno) {
            this.tradeno = tradeno;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDramalogo() {
            return dramalogo;
        }

        public void setDramalogo(String dramalogo) {
            this.dramalogo = dramalogo;
        }

        public String getVenuesname() {
            return venuesname;
        }

        public void setVenuesname(String venuesname) {
            this.venuesname = venuesname;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getDateDesc() {
            return dateDesc;
        }

        public void setDateDesc(String dateDesc) {
            this.dateDesc = dateDesc;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOriginalamount() {
            return originalamount;
        }

        public void setOriginalamount(String originalamount) {
            this.originalamount = originalamount;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getExpressfee() {
            return expressfee;
        }

        public void setExpressfee(String expressfee) {
            this.expressfee = expressfee;
        }

        public String getPaymethodtext() {
            return paymethodtext;
        }

        public void setPaymethodtext(String paymethodtext) {
            this.paymethodtext = paymethodtext;
        }

        public String getOrderstatustext() {
            return orderstatustext;
        }

        public void setOrderstatustext(String orderstatustext) {
            this.orderstatustext = orderstatustext;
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

        public String getGoodscouponpass() {
            return goodscouponpass;
        }

        public void setGoodscouponpass(String goodscouponpass) {
            this.goodscouponpass = goodscouponpass;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getQupiaoName() {
            return qupiaoName;
        }

        public void setQupiaoName(String qupiaoName) {
            this.qupiaoName = qupiaoName;
        }

        public String getQupiaoMobile() {
            return qupiaoMobile;
        }

        public void setQupiaoMobile(String qupiaoMobile) {
            this.qupiaoMobile = qupiaoMobile;
        }

        /**
         * The getter's name joins the boolean "is" prefix to the field name isexpress, which is
         * why "is" appears twice.
         */
        public boolean isIsexpress() {
            return isexpress;
        }

        public void setIsexpress(boolean isexpress) {
            this.isexpress = isexpress;
        }

        public Receiveraddress getReceiveraddress() {
            return receiveraddress;
        }

        public void setReceiveraddress(Receiveraddress receiveraddress) {
            this.receiveraddress = receiveraddress;
        }

        public String getExpressQryUrl() {
            return expressQryUrl;
        }

        public void setExpressQryUrl(String expressQryUrl) {
            this.expressQryUrl = expressQryUrl;
        }

        /**
         * Returns the held list itself, not a copy, so adding an entry through it changes this
         * order.
         */
        public ArrayList<Express> getExpressList() {
            return expressList;
        }

        public void setExpressList(ArrayList<Express> expressList) {
            this.expressList = expressList;
        }

        public List<BuyItem> getBuyItemList() {
            return buyItemList;
        }

        public void setBuyItemList(List<BuyItem> buyItemList) {
            this.buyItemList = buyItemList;
        }
    }

    /**
     * Address split into province, city, county and street parts, plus a name and a mobile. Each
     * part is a separate string, so a single line for display is joined by the caller, skipping
     * any part that is null.
     */
    public static class Receiveraddress {

        private String realname;
        /**
         * Separate from the Order's own mobile field; the two can differ, and neither is copied
         * into the other here.
         */
        private String mobile;
        private String provincename;
        private String cityname;
        private String countyname;
        private String address;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvincename() {
            return provincename;
        }

        public void setProvincename(String provincename) {
            this.provincename = provincename;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getCountyname() {
            return countyname;
        }

        public void setCountyname(String countyname) {
            this.countyname = countyname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One entry of expressList, pairing an expressname with an expressnumber, both held as text.
     */
    public static class Express {

        private String expressname;
        private String expressnumber;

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
    }

    /**
     * One purchased line of the order. price and qty are strings, so a line total such as price
     * "30" times qty "2" giving 60 needs both parsed first.
     */
    public static class BuyItem {

        private String productName;
        private String skuName;
        private String logo;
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
