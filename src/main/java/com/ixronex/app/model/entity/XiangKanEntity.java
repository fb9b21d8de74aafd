/*
 * Holds one page of a movie list: the xiangkanlist of Movielist rows and a Pagination with a total
 * count and a next flag. Each object only stores what its setter was given. Any field left unset
 * reads back as null, or as 0 and false for Pagination's primitives.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class XiangKanEntity {

    /**
     * Null until setXiangkanlist is called. The list is stored and returned as the same reference,
     * with no copy.
     */
    private List<Movielist> xiangkanlist;
    private Pagination pagination;

    public List<Movielist> getXiangkanlist() {
        return xiangkanlist;
    }

    public void setXiangkanlist(List<Movielist> xiangkanlist) {
        this.xiangkanlist = xiangkanlist;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * item_total is an int and next a boolean, so both have values even when never set: 0 and
     * false. next is read through isNext.
     */
    public static class Pagination {

        private int item_total;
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

    /**
     * All nine fields are Strings, including rating, beginTime and lowPrice, so a caller must
     * parse them before comparing or calculating. For example, beginTime can go to
     * DateUtil.parseDate, which returns null for text matching neither of its patterns. Likewise,
     * lowPrice needs converting before any arithmetic, and a blank value will not parse as a
     * number.
     */
    public static class Movielist {

        private String relate;
        private String relateid;
        private String name;
        private String logo;
        private String rating;
        private String director;
        private String actors;
        private String beginTime;
        private String lowPrice;

        public String getRelate() {
            return relate;
        }

        public void setRelate(String relate) {
            this.relate = relate;
        }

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

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(String lowPrice) {
            this.lowPrice = lowPrice;
        }
    }
}
