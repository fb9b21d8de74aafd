/*
 * Holds one page of movie comments: a list of BaseMovieCommentEntity objects plus a Pagination
 * block with the current page, the page total, the item total and a next flag. Pagination is a
 * non-static inner class, so it needs an enclosing MovieCommentListDataEntity to be created.
 */
package com.ixronex.app.model.entity;

public class MovieCommentListDataEntity {
    private java.util.List<BaseMovieCommentEntity> moviecomment_list;
    /**
     * Null until setPagination is called, so callers must check it before reading its fields.
     */
    private Pagination pagination;

    public Pagination getPagination() {
        return this.pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public java.util.List<BaseMovieCommentEntity> getMoviecomment_list() {
        return this.moviecomment_list;
    }

    public void setMoviecomment_list(java.util.List<BaseMovieCommentEntity> moviecomment_list) {
        this.moviecomment_list = moviecomment_list;
    }

    public class Pagination {

        private int current_page;
        private int page_total;
        private int item_total;
        /**
         * Read with isNext; a Pagination created without a call to setNext reports false.
         */
        private boolean next;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getPage_total() {
            return page_total;
        }

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }

        public int getItem_total() {
            return item_total;
        }

        public void setItem_total(int item_total) {
            this.item_total = item_total;
        }

        public boolean isNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }
    }


}
