/*
 * Holds a list of movie order records. Each MovieOrderlist bundles film, cinema, hall, show time,
 * price and status fields. Almost every value, prices and ids included, is kept as a String, so
 * sums or comparisons need parsing by the caller, and the expiry flag is the only boolean.
 * MovieOrderlist is a non-static inner class, so building one needs an enclosing
 * MovieOrderListDataEntity.
 */
package com.ixronex.app.model.entity;

/**
 * 我的订单
 */

public class MovieOrderListDataEntity {
    private java.util.List<MovieOrderlist> opilist;

    public java.util.List<MovieOrderlist> getOpilist() {
        return opilist;
    }

    public void setOpilist(java.util.List<MovieOrderlist> opilist) {
        this.opilist = opilist;
    }

    /**
     * Accessors mostly follow the field names. The exceptions are getId and setId, which read and
     * write opiid, and the expiry flag, which is read through isexpired().
     */
    public class MovieOrderlist {
        private String moviename;//影片名称
        /**
         * areaMinprice, areaPrice, gewaprice, servicefee and price are all text. No method here
         * parses, totals or checks them, so a malformed value only fails where a caller parses it.
         */
        private String areaMinprice;//团购价
        private String areaPrice;//单片原价
        /**
         * Defaults to false, so a record whose flag was never set reads as not expired.
         */
        private boolean isexpired;//是否过期丢弃
        /**
         * sectionid and opiid are separate fields; the order's id accessors use opiid, not
         * sectionid.
         */
        private String sectionid;//订单ID（取票号）
        private String edition;//格式
        private String gewaprice;//格瓦拉价
        private String cinemaid;// 影院ID
        private String servicefee;//服务费
        private String price;//票价
        private String roomid;//大厅ID
        private String opiid;//交易单号
        private String movieid;//影片ID
        private String logo;
        private String roomname;//大厅名称
        /**
         * Kept as a String, so code that tests the type must compare against text such as "1", not
         * the int 1.
         */
        private String roomtype;// 厅类型（1,2,3）
        private String cinemaname;//影院名
        private String language;//语言
        private String playtime;//上映时间
        private String remark;//单据状态描述
        /**
         * closetime and playtime are both text, and nothing here checks that one falls after the
         * other.
         */
        private String closetime;//上映截止时间
        /**
         * A text value; no method here turns it into a duration.
         */
        private String lockminute;//锁座时间

        public void setAreaMinprice(String areaMinprice) {
            this.areaMinprice = areaMinprice;
        }

        public String getAreaMinprice() {
            return this.areaMinprice;
        }

        public void setAreaPrice(String areaPrice) {
            this.areaPrice = areaPrice;
        }

        public String getAreaPrice() {
            return this.areaPrice;
        }

        /**
         * The getter for isexpired is named after the field itself, without a get prefix.
         */
        public boolean isexpired() {
            return isexpired;
        }

        /**
         * The parameter is named expired, so the assignment needs no this qualifier.
         */
        public void setIsexpired(boolean expired) {
            isexpired = expired;
        }

        public String getSectionid() {
            return this.sectionid;
        }

        public void setSectionid(String sectionid) {
            this.sectionid = sectionid;
        }

        public String getEdition() {
            return this.edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public String getMoviename() {
            return this.moviename;
        }

        public void setMoviename(String moviename) {
            this.moviename = moviename;
        }

        public String getRemark() {
            return this.remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getGewaprice() {
            return this.gewaprice;
        }

        public void setGewaprice(String gewaprice) {
            this.gewaprice = gewaprice;
        }

        public String getClosetime() {
            return this.closetime;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
        }

        public String getCinemaid() {
            return this.cinemaid;
        }

        public void setCinemaid(String cinemaid) {
            this.cinemaid = cinemaid;
        }

        public String getServicefee() {
            return this.servicefee;
        }

        public void setServicefee(String servicefee) {
            this.servicefee = servicefee;
        }

        public String getLockminute() {
            return this.lockminute;
        }

        public void setLockminute(String lockminute) {
            this.lockminute = lockminute;
        }

        public String getRoomid() {
            return this.roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getRoomname() {
            return this.roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getPrice() {
            return this.price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRoomtype() {
            return this.roomtype;
        }

        public void setRoomtype(String roomtype) {
            this.roomtype = roomtype;
        }

        public String getCinemaname() {
            return this.cinemaname;
        }

        public void setCinemaname(String cinemaname) {
            this.cinemaname = cinemaname;
        }

        public String getLanguage() {
            return this.language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getPlaytime() {
            return this.playtime;
        }

        public void setPlaytime(String playtime) {
            this.playtime = playtime;
        }

        /**
         * Returns opiid. There is no getOpiid, so this is the only reader of that field.
         */
        public String getId() {
            return this.opiid;
        }

        /**
         * Writes opiid, the same field that getId reads back.
         */
        public void setId(String id) {
            this.opiid = id;
        }

        public String getMovieid() {
            return this.movieid;
        }

        public void setMovieid(String movieid) {
            this.movieid = movieid;
        }


        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogo() {
            return this.logo;
        }

    }

}
