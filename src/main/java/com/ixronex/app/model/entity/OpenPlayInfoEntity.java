/*
 * Holds the data for one showing: an Opidetail with the movie, cinema, room, price and time
 * fields, plus a list of Seatlogolist logo and action pairs. Both nested types are non-static
 * inner classes, so creating one directly needs an enclosing OpenPlayInfoEntity, for example
 * info.new Seatlogolist(). Each accessor only reads or writes its own field, and both top-level
 * fields stay null until their setters run.
 */
package com.ixronex.app.model.entity;

import java.util.List;

/**
 * 功能:购票的实体
 */

public class OpenPlayInfoEntity {

    private Opidetail opidetail;
    /**
     * The setter stores the caller's list reference as is, and the getter returns that same
     * reference rather than a copy.
     */
    private List<Seatlogolist> seatlogolist;


    public List<Seatlogolist> getSeatlogolist() {
        return seatlogolist;
    }

    public void setSeatlogolist(List<Seatlogolist> seatlogolist) {
        this.seatlogolist = seatlogolist;
    }

    public Opidetail getOpidetail() {
        return opidetail;
    }

    public void setOpidetail(Opidetail opidetail) {
        this.opidetail = opidetail;
    }

    /**
     * maxcanbuy is the only int and isexpired the only boolean; every other field, including price
     * and servicefee, is a String. Arithmetic on prices needs parsing first:
     * Double.parseDouble("35.00") gives 35.0, while a null price makes it throw.
     */
    public class Opidetail{

        private String edition;
        /**
         * Reads 0 if the setter was never called, since nothing here assigns a default.
         */
        private int maxcanbuy;
        private String moviename;
        /**
         * The getter is named isIsexpired because the field name already starts with is, while the
         * setter is setIsexpired.
         */
        private boolean isexpired;
        /**
         * id and opiid are two independent String fields, and nothing here keeps them equal or
         * related.
         */
        private String id;
        private String roomid;
        private String closetime;
        private String cinemaid;
        private String servicefee;
        private String roomname;
        private String price;
        private String roomtype;
        private String cinemaname;
        private String language;
        private String playtime;
        private String movieid;
        private String opiid;


        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public int getMaxcanbuy() {
            return maxcanbuy;
        }

        public void setMaxcanbuy(int maxcanbuy) {
            this.maxcanbuy = maxcanbuy;
        }

        public String getMoviename() {
            return moviename;
        }

        public void setMoviename(String moviename) {
            this.moviename = moviename;
        }

        public boolean isIsexpired() {
            return isexpired;
        }

        public void setIsexpired(boolean isexpired) {
            this.isexpired = isexpired;
        }

        public String getClosetime() {
            return closetime;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
        }

        public String getCinemaid() {
            return cinemaid;
        }

        public void setCinemaid(String cinemaid) {
            this.cinemaid = cinemaid;
        }

        public String getServicefee() {
            return servicefee;
        }

        public void setServicefee(String servicefee) {
            this.servicefee = servicefee;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRoomtype() {
            return roomtype;
        }

        public void setRoomtype(String roomtype) {
            this.roomtype = roomtype;
        }

        public String getCinemaname() {
            return cinemaname;
        }

        public void setCinemaname(String cinemaname) {
            this.cinemaname = cinemaname;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getPlaytime() {
            return playtime;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        public String getMovieid() {
            return movieid;
        }

        public void setMovieid(String movieid) {
            this.movieid = movieid;
        }

        public String getOpiid() {
            return opiid;
        }

        public void setOpiid(String opiid) {
            this.opiid = opiid;
        }

    }

    /**
     * One entry of seatlogolist. Both logo and action are null until set, and each is stored as
     * the caller passes it.
     */
    public class Seatlogolist{

        private String logo;
        private String action;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
