/*
 * Holds the selectable variants of a product as a list of Baseinfo entries, each an int skuId, a
 * name, a price string and an int maxBuy.
 */
package com.ixronex.app.model.entity;

import java.io.Serializable;
import java.util.List;

public class GoodSkuEntity {

    private List<Baseinfo> baseinfo;

    public List<Baseinfo> getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(List<Baseinfo> baseinfo) {
        this.baseinfo = baseinfo;
    }

    /**
     * Serializable: the sku list is handed to the goods detail screen as an Intent extra.
     */
    public static class Baseinfo implements Serializable {

        /**
         * Only primitives and Strings, so instances serialize; a new field of any other type must
         * itself be Serializable.
         */
        private int skuId;
        private String name;
        /**
         * Kept as text; callers that compute totals must parse it.
         */
        private String sellPrice;
        /**
         * Primitive, so an unset maxBuy reads as 0.
         */
        private int maxBuy;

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

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public int getMaxBuy() {
            return maxBuy;
        }

        public void setMaxBuy(int maxBuy) {
            this.maxBuy = maxBuy;
        }
    }
}
