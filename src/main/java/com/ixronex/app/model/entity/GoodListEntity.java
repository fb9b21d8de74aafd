/*
 * Holds one page of products: a list of ProductList summaries and a Pagination whose next flag
 * tells whether more pages follow. Each product keeps an int productId, a name, a logo and price
 * text.
 */
package com.ixronex.app.model.entity;

import java.io.Serializable;
import java.util.List;

public class GoodListEntity {

    private List<ProductList> productList;
    private Pagination pagination;

    public List<ProductList> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductList> productList) {
        this.productList = productList;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public static class Pagination {

        /**
         * Primitive, so an unset flag reads as false.
         */
        private boolean next;

        public boolean getNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }
    }

    /**
     * Serializable: a product is handed to the similar-goods screen as an Intent extra.
     */
    public static class ProductList implements Serializable {

        /**
         * All four fields are an int or Strings, which are Serializable, so the whole object can
         * travel as a serialized extra; any field added later must also be Serializable, or
         * writing the object fails with NotSerializableException.
         */
        private int productId;
        private String name;
        private String logo;
        /**
         * The price is display text, not a number.
         */
        private String priceDesc;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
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

        public String getPriceDesc() {
            return priceDesc;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }
    }
}
