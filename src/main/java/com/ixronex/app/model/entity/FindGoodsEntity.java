/*
 * Holds a list of product summaries, each a productId, name and logo kept as strings; the outer
 * class owns the list and the nested Baseinfo describes one product.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class FindGoodsEntity {

    private List<Baseinfo> baseinfo;

    public List<Baseinfo> getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(List<Baseinfo> baseinfo) {
        this.baseinfo = baseinfo;
    }

    public static class Baseinfo {

        /**
         * A string here, while GoodListEntity.ProductList and GoodDetailEntity keep productId as
         * an int, so passing it between them needs a conversion.
         */
        private String productId;
        private String name;
        private String logo;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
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
    }
}
