/*
 * Pairs a page of scene entries with a Pagination record of the page position. The entries are raw
 * Gson JsonObject values rather than typed objects. Both fields start null, so callers check them
 * before reading.
 */
package com.ixronex.app.model.entity;

import com.google.gson.JsonObject;

import java.util.List;

public class SceneListEntity {
    /**
     * Callers read keys through JsonObject lookups. The getter hands back this same list, so edits
     * made through it change the entity.
     */
    private List<JsonObject> scenelist;
    private Pagination pagination;

    public List<JsonObject> getScenelist() {
        return scenelist;
    }

    public void setScenelist(List<JsonObject> scenelist) {
        this.scenelist = scenelist;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * A non-static inner class, so outside code builds one from an enclosing instance, as in
     * entity.new Pagination(). The next flag is stored apart from current_page and page_total, and
     * nothing derives one from the others.
     */
    public class Pagination{
        private int current_page;
        private int item_total;
        private boolean next;
        private int page_total;

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }

        public int getPage_total() {
            return page_total;
        }

        public void setItem_total(int item_total) {
            this.item_total = item_total;
        }

        public int getItem_total() {
            return item_total;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        public boolean getNext() {
            return next;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getCurrent_page() {
            return current_page;
        }
    }
}
