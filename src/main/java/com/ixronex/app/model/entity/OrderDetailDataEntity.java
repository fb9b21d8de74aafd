/*
 * Wraps a single Order whose fields hold an order's amounts, descriptions, delivery data, points
 * and display data, with a nested Spactivity carrying an amount and an id. Item data sits in three
 * separate lists: itemList of OrderBaseItemEntity, items of raw Gson JsonObject, and buyItemList
 * of ShoppingDataEntity.Baseinfo. Nothing here keeps those lists in step with each other or with
 * quantity. Order and Spactivity are non-static inner classes, so creating them directly needs an
 * enclosing instance, as in detail.new Order() and order.new Spactivity(). Every accessor only
 * reads or writes one field.
 */
package com.ixronex.app.model.entity;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：订单详情实体
 */
public class OrderDetailDataEntity {
    /**
     * Null until setOrder is called, so callers reach the nested data only after that.
     */
    private Order order;
    public void setOrder(Order order){
        this.order = order;
    }
    public Order getOrder(){
        return order ;
    }

    public class Order {
        @Expose
        private List<OrderBaseItemEntity> itemList;
        private String receivingstyledesc;
        private String seatdesc;
        private String ordertype;
        private String playtime;
        private boolean isexpress;
        /**
         * amount is a float, while originalamount, dealprice, salesprice, faceprice and expressfee
         * are Strings. Comparing them needs parsing first, for example Float.parseFloat("30.5")
         * gives 30.5f, which can then be checked against amount.
         */
        private float amount;
        private String venuesname;//影院名字
        private String addtime;
        private String originalamount;//原价
        private String title;
        /**
         * Elements are raw Gson JsonObject values, so readers pull fields out by key with
         * JsonObject.get, which returns null for an absent key.
         */
        private List<JsonObject> items;
        private String description;
        private String descriptionjson;
        private String tradeno;
        private String mobile;
        private String deliverydate;
        private String deliveryhour;
        private String birthdaytxt;
        private  int memberdm;       //可用的叮币数
        private String expressfee;   //快递费
        private String dealprice;   //交易价格
        /**
         * Kept apart from vipuseamount. Both are whole ints that read 0 when never set.
         */
        private int vipcardbalance;   //可用的vip  额度
        private int vipuseamount;  //本次vip使用额度
        private int remaining;           //用户会得到的积分
        private int dm;                    //用户付钱之后得到的积分
        /**
         * Null until setSpactivity is called, so callers reading its amount or spid must first
         * check for null.
         */
        private Spactivity spactivity;
        private String salesprice;//零售价
        private String faceprice;//票面价
        private String logo;
        private String goodsid;
        private String subtitle;
        private String ordertitle;
        private String memberRemark;
        private String expirydate;                        //过期时间
        private  int quantity;   //订单的数量
        /**
         * Declared as ArrayList rather than List, so the setter accepts only an ArrayList. That
         * reference is stored and returned without copying.
         */
        private  ArrayList<ShoppingDataEntity.Baseinfo> buyItemList;              //商品集合

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setBuyItemList(ArrayList<ShoppingDataEntity.Baseinfo> buyItemList){
            this.buyItemList = buyItemList;
        }
        public ArrayList<ShoppingDataEntity.Baseinfo> getBuyItemList(){
            return buyItemList ;
        }

        public String getPlaytime() {
            return playtime;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getFaceprice() {
            return faceprice;
        }

        public void setFaceprice(String faceprice) {
            this.faceprice = faceprice;
        }

        /**
         * The dramalogo field is declared further down, after these accessors. Java allows members
         * in any order, so this placement has no effect.
         */
        public String getDramalogo() {
            return dramalogo;
        }

        public void setDramalogo(String dramalogo) {
            this.dramalogo = dramalogo;
        }

        /**
         * isIsexpress and isexpress both return the same isexpress field, and setIsexpress is the
         * one writer for both.
         */
        public boolean isIsexpress() {
            return isexpress;
        }

        public void setIsexpress(boolean isexpress) {
            this.isexpress = isexpress;
        }
        private String dramalogo;

        public String getDealprice() {
            return dealprice;
        }

        public void setDealprice(String dealprice) {
            this.dealprice = dealprice;
        }


        public String getExpressfee() {
            return expressfee;
        }

        public void setExpressfee(String expressfee) {
            this.expressfee = expressfee;
        }


        public int getRemaining() {
            return remaining;
        }

        public void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        public String getOrdertitle() {
            return ordertitle;
        }

        public void setOrdertitle(String ordertitle) {
            this.ordertitle = ordertitle;
        }

        public String getReceivingstyledesc() {
            return receivingstyledesc;
        }

        public void setReceivingstyledesc(String receivingstyledesc) {
            this.receivingstyledesc = receivingstyledesc;
        }

        public String getVenuesname() {
            return venuesname;
        }

        public void setVenuesname(String venuesname) {
            this.venuesname = venuesname;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * Order's itemList.
         */
        public List<OrderBaseItemEntity> getItemList() {
            return itemList;
        }

        public void setItemList(List<OrderBaseItemEntity> itemList) {
            this.itemList = itemList;
        }

        public void setAmount(float amount){
            this.amount = amount;
        }
        public float getAmount(){
            return amount ;
        }

        public void setAddtime(String addtime){
            this.addtime = addtime;
        }
        public String getAddtime(){
            return addtime ;
        }

        public void setTitle(String title){
            this.title = title;
        }
        public String getTitle(){
            return title ;
        }
        public void setItems(List<JsonObject> items){
            this.items = items;
        }
        public List<JsonObject> getItems(){
            return items ;
        }

        public void setDescription(String description){
            this.description = description;
        }
        public String getDescription(){
            return description ;
        }

        public String getDescriptionjson() {
            return descriptionjson;
        }

        public void setDescriptionjson(String descriptionjson) {
            this.descriptionjson = descriptionjson;
        }

        public void setOriginalamount(String originalamount){
            this.originalamount = originalamount;
        }
        public String getOriginalamount(){
            return originalamount ;
        }

        public void setTradeno(String tradeno){
            this.tradeno = tradeno;
        }
        public String getTradeno(){
            return tradeno ;
        }

        public void setMobile(String mobile){
            this.mobile = mobile;
        }
        public String getMobile(){
            return mobile ;
        }


        public int getDm() {
            return dm;
        }

        public void setDm(int dm) {
            this.dm = dm;
        }

        public int getMemberdm() {
            return memberdm;
        }

        public void setMemberdm(int memberdm) {
            this.memberdm = memberdm;
        }

        public int getVipcardbalance() {
            return vipcardbalance;
        }

        public void setVipcardbalance(int vipcardbalance) {
            this.vipcardbalance = vipcardbalance;
        }
        public int getVipuseamount() {
            return vipuseamount;
        }

        public void setVipuseamount(int vipuseamount) {
            this.vipuseamount = vipuseamount;
        }

        public Spactivity getSpactivity() {
            return spactivity;
        }

        public void setSpactivity(Spactivity spactivity) {
            this.spactivity = spactivity;
        }
        public String getLogo() {
            return logo;
        }
        public void setLogo(String logo) {
            this.logo = logo;
        }
        public String getSalesprice() {
            return salesprice;
        }
        public void setSalesprice(String salesprice) {
            this.salesprice = salesprice;
        }

        public String getGoodsid() {
            return goodsid;
        }
        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getSubtitle() {
            return subtitle;
        }
        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getExpirydate() {
            return expirydate;
        }
        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }


        /**
         * A second reader of isexpress, returning exactly what isIsexpress returns.
         */
        public boolean isexpress() {
            return isexpress;
        }

        public String getSeatdesc() {
            return seatdesc;
        }

        public void setSeatdesc(String seatdesc) {
            this.seatdesc = seatdesc;
        }

        public String getBirthdaytxt() {
            return birthdaytxt;
        }

        public void setBirthdaytxt(String birthdaytxt) {
            this.birthdaytxt = birthdaytxt;
        }

        public String getDeliveryhour() {
            return deliveryhour;
        }

        public void setDeliveryhour(String deliveryhour) {
            this.deliveryhour = deliveryhour;
        }

        public String getDeliverydate() {
            return deliverydate;
        }

        public void setDeliverydate(String deliverydate) {
            this.deliverydate = deliverydate;
        }

        /**
         * amount and spid have package access rather than private, so code in
         * com.ixronex.app.model.entity can read or write them without the accessors. amount is a
         * String and spid an int that reads 0 when unset.
         */
        public class Spactivity{
            String amount;
            int spid;
            public int getSpid() {
                return spid;
            }

            public void setSpid(int spid) {
                this.spid = spid;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }

        public String getMemberRemark() {
            return memberRemark;
        }

        public void setMemberRemark(String memberRemark) {
            this.memberRemark = memberRemark;
        }
    }
}
