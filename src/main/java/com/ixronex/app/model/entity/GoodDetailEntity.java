/*
 * Holds one product's detail view as flat fields: an int productId and skuId, and strings for the
 * name, logo, attrName, price text, sale window times, a needReceivedTime value, birthday text and
 * introduction. All fields are independent with plain getters and setters, and nothing here parses
 * or checks any value.
 */
package com.ixronex.app.model.entity;

public class GoodDetailEntity {

    /**
     * Both ids are primitive ints, so an unset id reads as 0.
     */
    private int productId;
    private int skuId;
    private String name;
    private String logo;
    private String attrName;
    /**
     * The price is display text, not a number; nothing here computes with it.
     */
    private String priceDesc;
    /**
     * The on-sale and off-sale times are raw strings; any comparison against the current time must
     * parse them first.
     */
    private String onSaleTime;
    private String offSaleTime;
    private String needReceivedTime;
    private String birthdaytxt;
    /**
     * The introduction is stored as given; if it holds markup, rendering it is up to the caller.
     */
    private String introduction;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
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

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getOnSaleTime() {
        return onSaleTime;
    }

    public void setOnSaleTime(String onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public String getOffSaleTime() {
        return offSaleTime;
    }

    public void setOffSaleTime(String offSaleTime) {
        this.offSaleTime = offSaleTime;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
