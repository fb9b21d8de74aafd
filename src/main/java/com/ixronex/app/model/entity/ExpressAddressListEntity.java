/*
 * Holds a list of saved delivery addresses; the outer class owns the list and the nested
 * Addresslist describes one address as eleven string fields. These are an id, a realname and
 * mobile, a code and a name for each of province, city and county, the street address and an
 * isdefault marker. Every field is a plain string with a getter and setter and no checks, so one
 * entry can hold a code and a name that do not match.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class ExpressAddressListEntity {

    private List<Addresslist> addresslist;

    public List<Addresslist> getAddresslist() {
        // Returns the stored list itself, not a copy; null until set.
        return addresslist;
    }

    public void setAddresslist(List<Addresslist> addresslist) {
        this.addresslist = addresslist;
    }

    public static class Addresslist {

        private String id;
        private String realname;
        private String mobile;
        /**
         * Each region is kept twice, as a code and as a name; setting one does not update the
         * other, so change both together.
         */
        private String provincecode;
        private String provincename;
        private String citycode;
        private String cityname;
        private String countycode;
        private String countyname;
        private String address;
        /**
         * A string, not a boolean; callers must compare its text themselves, because nothing here
         * turns it into true or false.
         */
        private String isdefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvincecode() {
            return provincecode;
        }

        public void setProvincecode(String provincecode) {
            this.provincecode = provincecode;
        }

        public String getProvincename() {
            return provincename;
        }

        public void setProvincename(String provincename) {
            this.provincename = provincename;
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

        public String getCountycode() {
            return countycode;
        }

        public void setCountycode(String countycode) {
            this.countycode = countycode;
        }

        public String getCountyname() {
            return countyname;
        }

        public void setCountyname(String countyname) {
            this.countyname = countyname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }
    }
}
