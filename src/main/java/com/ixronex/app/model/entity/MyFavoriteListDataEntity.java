/*
 * Holds one page of favorites: a Pagination block and a list of Gson JsonObject entries. The
 * entries are left as raw JSON objects, so callers read each favorite's fields by key rather than
 * through typed getters. Pagination and Author are non-static inner classes, so creating either
 * needs an enclosing MyFavoriteListDataEntity.
 */
package com.ixronex.app.model.entity;

import com.google.gson.JsonObject;

public class MyFavoriteListDataEntity {



    private Pagination pagination;
    /**
     * Gson's JsonObject.get returns null for a key that is absent, so callers must check each
     * value before converting it.
     */
    private java.util.List<JsonObject> favorite_list;

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public Pagination getPagination() {
        return this.pagination;
    }

    public void setFavorite_list(java.util.List<JsonObject> favorite_list) {
        this.favorite_list = favorite_list;
    }

    public java.util.List<JsonObject> getFavorite_list() {
        return this.favorite_list;
    }

    public class Pagination {
        private int page_total;
        private int item_total;
        private boolean next;
        private int current_page;

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }

        public int getPage_total() {
            return this.page_total;
        }

        public void setItem_total(int item_total) {
            this.item_total = item_total;
        }

        public int getItem_total() {
            return this.item_total;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        /**
         * The boolean getter is named getNext, not isNext, and returns false when never set.
         */
        public boolean getNext() {
            return this.next;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getCurrent_page() {
            return this.current_page;
        }

    }


    /**
     * Author holds an int id, a nick and a head image string, each 0 or null until set.
     */
    public class Author {
        private int id;
        private String nick;
        private String headimg;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getNick() {
            return this.nick;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getHeadimg() {
            return this.headimg;
        }

    }

}
