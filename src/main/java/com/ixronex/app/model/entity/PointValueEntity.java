/*
 * Holds a seven-day points table and the cycle's start, end and current dates, all wrapped in a
 * single Baseinfo object. The seven day values are ints bound to numeric keys through the Gson
 * annotations, while the three dates stay as text and are not parsed here. Nothing links curdate
 * to a day slot, so finding today's points means working out the day's position between startdate
 * and enddate outside this class.
 */
package com.ixronex.app.model.entity;

import com.google.gson.annotations.SerializedName;

public class PointValueEntity {

    private Baseinfo baseinfo;

    public Baseinfo getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(Baseinfo baseinfo) {
        this.baseinfo = baseinfo;
    }

    /**
     * Day slots default to 0 when a key is absent, so a missing day cannot be told apart from a
     * day worth zero points.
     */
    public static class Baseinfo {

        /**
         * Points for day 1 to 7 of the cycle, sent under the keys "1" to "7".
         */
        @SerializedName("1")
        private int _$1;
        @SerializedName("2")
        private int _$2;
        @SerializedName("3")
        private int _$3;
        @SerializedName("4")
        private int _$4;
        @SerializedName("5")
        private int _$5;
        @SerializedName("6")
        private int _$6;
        @SerializedName("7")
        private int _$7;
        private String startdate;
        private String enddate;
        private String curdate;

        /**
         * Accessors keep the field names with their underscore and dollar sign, so day 1 is read
         * with get_$1 and day 7 with get_$7. There is no indexed getter, so code that loops over
         * the days must call each one.
         */
        public int get_$1() {
            return _$1;
        }

        public void set_$1(int _$1) {
            this._$1 = _$1;
        }

        public int get_$2() {
            return _$2;
        }

        public void set_$2(int _$2) {
            this._$2 = _$2;
        }

        public int get_$3() {
            return _$3;
        }

        public void set_$3(int _$3) {
            this._$3 = _$3;
        }

        public int get_$4() {
            return _$4;
        }

        public void set_$4(int _$4) {
            this._$4 = _$4;
        }

        public int get_$5() {
            return _$5;
        }

        public void set_$5(int _$5) {
            this._$5 = _$5;
        }

        public int get_$6() {
            return _$6;
        }

        public void set_$6(int _$6) {
            this._$6 = _$6;
        }

        public int get_$7() {
            return _$7;
        }

        public void set_$7(int _$7) {
            this._$7 = _$7;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getCurdate() {
            return curdate;
        }

        public void setCurdate(String curdate) {
            this.curdate = curdate;
        }
    }
}
