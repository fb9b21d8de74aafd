/*
 * Holds a list of Baseinfo records, each keeping product and sku ids and names, price strings, an
 * int qty, a selected flag and text time fields. The outer class and Baseinfo both implement
 * Serializable, so an instance can be written with Java object serialization. Baseinfo is static,
 * so it needs no outer instance.
 */
package com.ixronex.app.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field makes earlier serialized copies fail to load with InvalidClassException.
 */
public class ShoppingDataEntity implements Serializable {
    /**
     * Starts null. The list passed to setBaseinfo is stored as is, so later edits by the caller
     * show through getBaseinfo.
     */
    private List<Baseinfo> baseinfo;

    public List<Baseinfo> getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(List<Baseinfo> baseinfo) {
        this.baseinfo = baseinfo;
    }

    public static class Baseinfo implements Serializable {
        /**
         * Prices are kept as strings while qty is an int, so a line total needs a parse before
         * multiplying. For example, qty 3 and a price string "12.50" give 37.5 after
         * Double.parseDouble, while a non-numeric string throws NumberFormatException.
         */
        private String sellPrice;
        private String addTime;
        private int qty;
        private String logo;
        private String price;
        private int skuId;
        private String skuName;
        /**
         * cartItemId is a string while productId and skuId are ints, so the two kinds of id are
         * compared in different ways.
         */
        private String cartItemId;
        private String productName;
        /**
         * Defaults to false, so a new Baseinfo is unselected until setSelected(true) is called.
         */
        private boolean selected;
        private String needReceivedTime;
        private int productId;
        private String birthdaytxt;

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getCartItemId() {
            return cartItemId;
        }

        public void setCartItemId(String cartItemId) {
            this.cartItemId = cartItemId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getNeedReceivedTime() {
            return needReceivedTime;
        }

        public void setNeedReceivedTime(String needReceivedTime) {
            this.needReceivedTime = needReceivedTime;
        }

        public String getBirthdaytxt() {
            return birthdaytxt;
        }

        public void setBirthdaytxt(String birthdaytxt) {
            this.birthdaytxt = birthdaytxt;
        }
    }
}
