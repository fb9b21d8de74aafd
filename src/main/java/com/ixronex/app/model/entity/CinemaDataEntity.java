/*
 * One page of cinemas: the cinemalist entries plus a Pagination block. The item_total and next
 * flag tell the list screen whether to ask for another page. Both nested classes are static, so
 * they can be created without an outer instance, unlike CityListDataEntity.Citylist.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class CinemaDataEntity {

    /**
     * Stays null when the JSON has no cinemalist, so callers check before looping.
     */
    private List<Cinemalist> cinemalist;
    /**
     * Also null if the JSON has no pagination block; read it only after a null check.
     */
    private Pagination pagination;

    public List<Cinemalist> getCinemalist() {
        return cinemalist;
    }

    public void setCinemalist(List<Cinemalist> cinemalist) {
        this.cinemalist = cinemalist;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * Describes the paging state of this result.
     */
    public static class Pagination {

        /**
         * The field name with an underscore is the JSON key. CommentListDataEntity's Pagination
         * spells the same idea itemTotal.
         */
        private int item_total;
        /**
         * false means no further page; it also reads false when the key is absent, which stops
         * paging.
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

    /**
     * One cinema in the list, with its location, distance and favourite state.
     */
    public static class Cinemalist {

        /**
         * The cinema id is a String here.
         */
        private String id;
        private String cinemaname;
        private String address;
        /**
         * An int, so the server value is read as a whole number; it is 0 when absent.
         */
        private int distance;
        private String citycode;
        private String cityname;
        /**
         * collectstatus and collectid are stored separately, and nothing here keeps them
         * consistent with each other.
         */
        private boolean collectstatus;
        private String collectid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCinemaname() {
            return cinemaname;
        }

        public void setCinemaname(String cinemaname) {
            this.cinemaname = cinemaname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public boolean isCollectstatus() {
            return collectstatus;
        }

        public void setCollectstatus(boolean collectstatus) {
            this.collectstatus = collectstatus;
        }

        public String getCollectid() {
            return collectid;
        }

        public void setCollectid(String collectid) {
            this.collectid = collectid;
        }
    }
}
