/*
 * Holds a list of Baseinfo records, each carrying an id, a logo string, a product id, a sort
 * number and an add time kept as text.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class GoodPicListEntity {

    private List<Baseinfo> baseinfo;

    public List<Baseinfo> getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(List<Baseinfo> baseinfo) {
        this.baseinfo = baseinfo;
    }

    /**
     * Baseinfo is a non-static inner class, so building one directly needs an enclosing
     * GoodPicListEntity instance; its fields default to 0 or null until set.
     */
    public class Baseinfo {
        private int id;
        private String logo;
        private int productId;
        /**
         * Stored as given; nothing here orders the list by it.
         */
        private int sortNum;
        private String addTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
