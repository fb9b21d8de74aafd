/*
 * Holds one page of index items as untyped Gson JsonObject values plus a Pagination with the
 * current page and a next flag.
 */
package com.ixronex.app.model.entity;

import com.google.gson.JsonObject;
import java.util.List;

public class IndexDataEntity {

    /**
     * item_list holds the raw items; the screens convert each one by its own keys.
     */
    private List<JsonObject> item_list;
    /**
     * This field's type is IndexDataEntity.Pagination; the similar classes in sibling entities are
     * separate types and cannot be assigned to one another.
     */
    private Pagination pagination;

    public List<JsonObject> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<JsonObject> item_list) {
        this.item_list = item_list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public static class Pagination {

        /**
         * Primitives: unset values read as page 0 and next as false.
         */
        private int current_page;
        private boolean next;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public boolean getNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }
    }
}
