/*
 * Holds brands grouped by named category: the outer list holds Baseinfo groups, each with a name
 * and a brandList, and each BrandData entry gives a brand id, its categoryId, a name and a logo.
 * Walking the data takes two nested loops, first over the groups and then over each group's
 * brands.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class GoodBrandTypeDataEntity {

    private List<Baseinfo> baseinfo;

    public List<Baseinfo> getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(List<Baseinfo> baseinfo) {
        this.baseinfo = baseinfo;
    }

    public static class Baseinfo {

        private String name;
        /**
         * Null until set, so a group with no brands may hold null rather than an empty list; check
         * it before iterating.
         */
        private List<BrandData> brandList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<BrandData> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandData> brandList) {
            this.brandList = brandList;
        }

        public static class BrandData {

            private int id;
            /**
             * Int ids, unlike the string categoryId in GoodTypeEntity and HomeCategoryEntity, so
             * matching across those classes needs a conversion.
             */
            private int categoryId;
            private String name;
            private String logo;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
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
}
