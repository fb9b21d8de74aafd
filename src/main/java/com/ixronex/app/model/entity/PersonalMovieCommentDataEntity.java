/*
 * Holds one page of movie comments: a separate count field, a Pagination block and a list of
 * BaseMovieCommentEntity. Pagination is a non-static inner class, so constructing it directly
 * needs an enclosing instance. Accessors only store and return fields.
 */
package com.ixronex.app.model.entity;

import java.util.List;

/**
 * 功能:我的影评实体
 */

public class PersonalMovieCommentDataEntity {
    /**
     * Kept as its own int rather than derived from moviecomment_list, so it can differ from the
     * list's size. It reads 0 until set.
     */
    private int moviecomment_cnt;

    private Pagination pagination;


    /**
     * The setter keeps the caller's list reference, and the getter returns the same list, so
     * outside changes show through.
     */
    private List<BaseMovieCommentEntity> moviecomment_list;

    public int getMoviecomment_cnt() {
        return moviecomment_cnt;
    }

    /**
     * The parameter is called moviecomment_count, but it writes the moviecomment_cnt field.
     */
    public void setMoviecomment_cnt(int moviecomment_count) {
        this.moviecomment_cnt = moviecomment_count;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public List<BaseMovieCommentEntity> getMoviecomment_list() {
        return moviecomment_list;
    }

    public void setMoviecomment_list(List<BaseMovieCommentEntity> moviecomment_list) {
        this.moviecomment_list = moviecomment_list;
    }

    /**
     * Same shape as the Pagination types in other entities but a distinct class; the fields are
     * stored without any consistency check.
     */
    public class Pagination{
        private int page_total;
        private int item_total;
        private boolean next;
        private int current_page;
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
