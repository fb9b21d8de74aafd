/*
 * Holds a two-level category tree: the data list holds Baseinfo top categories, each with a string
 * categoryId, a name and a subCategoryList. Each SubCategory gives its own id, a categoryId and a
 * name.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class HomeCategoryEntity {

    /**
     * Named data, so with Gson's default field naming it binds to a data key.
     */
    private List<Baseinfo> data;

    public List<Baseinfo> getData() {
        return data;
    }

    public void setData(List<Baseinfo> data) {
        this.data = data;
    }

    public static class Baseinfo {

        private String categoryId;
        private String name;
        /**
         * Null until set, so a category without children may return null from getSubCategoryList
         * rather than an empty list.
         */
        private List<SubCategory> subCategoryList;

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

        public List<SubCategory> getSubCategoryList() {
            return subCategoryList;
        }

        public void setSubCategoryList(List<SubCategory> subCategoryList) {
            this.subCategoryList = subCategoryList;
        }
    }

    public static class SubCategory {

        private String id;
        /**
         * The grouping is stored twice, in this id and in the entry's place in the list; nothing
         * here checks that the two agree.
         */
        private String categoryId;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
    }
}
