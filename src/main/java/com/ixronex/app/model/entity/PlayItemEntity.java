/*
 * Holds a list of DateList entries, each describing one play date with a week label, a long
 * timestamp, a display description, a date string, an express flag, a receive style and a dpiid.
 * DateList is a non-static inner class, so direct construction needs a PlayItemEntity, as in
 * item.new DateList(). Accessors only read or write their fields.
 */
package com.ixronex.app.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:购票的实体
 */

public class PlayItemEntity {

    private List<DateList> dateList;

    public List<DateList> getDateList() {
        return dateList;
    }

    public void setDateList(List<DateList> dateList) {
        this.dateList = dateList;
    }

    /**
     * Declared Serializable. Being an inner class, it also holds a hidden reference to its
     * enclosing PlayItemEntity.
     */
    public class DateList implements Serializable {
        private boolean isexpress;
        // 星期
        private String week;
        /**
         * The long timestamp, the week, playTimeDesc and playTime are each set separately; nothing
         * here derives one from another, so they can disagree.
         */
        private long playTimestamp;
        // 9月11日  周日
        private String playTimeDesc;
        // 2016-09-11
        private String playTime;
        private String receivestyle;
        /**
         * A String id that is null until set; this class never checks or parses it.
         */
        private String dpiid;

        public String getDpiid() {
            return dpiid;
        }

        public void setDpiid(String dpiid) {
            this.dpiid = dpiid;
        }

        public String getReceivestyle() {
            return receivestyle;
        }

        public void setReceivestyle(String receivestyle) {
            this.receivestyle = receivestyle;
        }

        public String getPlayTimeDesc() {
            return playTimeDesc;
        }

        public void setPlayTimeDesc(String playTimeDesc) {
            this.playTimeDesc = playTimeDesc;
        }

        public String getPlayTime() {
            return playTime;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

        /**
         * isexpress and isIsexpress both return the same field, and setIsexpress is the single
         * writer.
         */
        public boolean isexpress() {
            return isexpress;
        }

        public void setIsexpress(boolean isexpress) {
            this.isexpress = isexpress;
        }

        public long getPlayTimestamp() {
            return playTimestamp;
        }

        public void setPlayTimestamp(long playTimestamp) {
            this.playTimestamp = playTimestamp;
        }

        public boolean isIsexpress() {
            return isexpress;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }

}
