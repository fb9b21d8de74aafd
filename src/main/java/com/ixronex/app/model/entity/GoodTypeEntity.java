/*
 * Holds a list of product categories, each a Baseinfo with a string categoryId, a name and a logo.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class GoodTypeEntity {

    private List<Baseinfo> baseinfo;

    public List<Baseinfo> getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(List<Baseinfo> baseinfo) {
        this.baseinfo = baseinfo;
    }

    /**
     * Inner, not static: the mall screens create an "all" entry as new GoodTypeEntity().new Baseinfo().
     */
    public class Baseinfo {

        /**
         * Because Baseinfo is an inner class, each instance holds a hidden reference to the
         * GoodTypeEntity that created it and cannot be built without one.
         */
        private String categoryId;
        private String name;
        private String logo;

        /**
         * Null until set, which is the case for an entry built by hand that was never given an id.
         */
        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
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
