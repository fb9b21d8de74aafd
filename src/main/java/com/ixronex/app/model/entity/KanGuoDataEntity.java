/*
 * Holds one page of results: a list of movie entries, a list of movie comments, a comment count
 * and paging state. The page object nests two static classes, Pagination and MovieList. Comment
 * entries use BaseMovieCommentEntity from the same package. Every member is a plain field behind a
 * getter and setter, with no checks and no derived values.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class KanGuoDataEntity {

    /**
     * Stored by reference: the setter keeps the caller's list itself, so later changes to that
     * list show through the getter; null until set.
     */
    private List<MovieList> kanguolist;
    private List<BaseMovieCommentEntity> moviecomment_list;
    /**
     * Separate int; nothing here ties it to moviecomment_list.size(), and it reads 0 until set.
     */
    private int moviecomment_cnt;
    /**
     * Null until set, so callers must check it before reading next or item_total.
     */
    private Pagination pagination;

    public List<MovieList> getKanguolist() {
        return kanguolist;
    }

    public void setKanguolist(List<MovieList> kanguolist) {
        this.kanguolist = kanguolist;
    }

    public List<BaseMovieCommentEntity> getMoviecomment_list() {
        return moviecomment_list;
    }

    public void setMoviecomment_list(List<BaseMovieCommentEntity> moviecomment_list) {
        this.moviecomment_list = moviecomment_list;
    }

    public int getMoviecomment_cnt() {
        return moviecomment_cnt;
    }

    public void setMoviecomment_cnt(int moviecomment_cnt) {
        this.moviecomment_cnt = moviecomment_cnt;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public static class Pagination {

        private int item_total;
        /**
         * Reads false when never set.
         */
        private boolean next;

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

    public static class MovieList {

        /**
         * Id kept as a String, unlike the int ids used in MovieDetail4Entity.Movie and
         * MemberDataEntity.Member.
         */
        private String relateid;
        private String name;
        private String logo;
        private String rating;
        private String director;
        private String actors;

        public String getRelateid() {
            return relateid;
        }

        public void setRelateid(String relateid) {
            this.relateid = relateid;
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

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getDirector() {
            return director;
        }

        public void setDirector(String director) {
            this.director = director;
        }

        public String getActors() {
            return actors;
        }

        public void setActors(String actors) {
            this.actors = actors;
        }
    }
}
