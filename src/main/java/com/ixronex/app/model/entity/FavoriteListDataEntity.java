/*
 * Holds one page of favorites as untyped Gson JsonObject items plus a Pagination with the current
 * page number and a next flag; each caller reads from an item the keys it needs.
 */
package com.ixronex.app.model.entity;

import com.google.gson.JsonObject;
import java.util.List;

public class FavoriteListDataEntity {

    private List<JsonObject> itemList;
    private Pagination pagination;

    public List<JsonObject> getItemList() {
        return itemList;
    }

    public void setItemList(List<JsonObject> itemList) {
        this.itemList = itemList;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public static class Pagination {

        /**
         * Both fields are primitives, so unset values read as page 0 and next as false.
         */
        private int currentPage;
        private boolean next;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public boolean getNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }
    }
}
