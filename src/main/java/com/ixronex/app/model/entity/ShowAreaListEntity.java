/*
 * Holds a three-level region tree: a list of provinces, each with its cities, and each city with
 * its counties. Every level carries a code and a name as text. Only Province plugs into the picker
 * library, through IPickerViewData, so a picker column can take Province objects directly, while
 * the lower levels expose their names only through their getters. Lists at each level are null
 * until set, so walking the tree needs a null check at every step.
 */
package com.ixronex.app.model.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ShowAreaListEntity {

    private List<Province> itemlist;

    public List<Province> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<Province> itemlist) {
        this.itemlist = itemlist;
    }

    /** The region picker's first column shows each province by its name. */
    public static class Province implements IPickerViewData {

        private String provincecode;
        private String provincename;
        private List<City> cityList;

        @Override
        public String getPickerViewText() {
            return provincename;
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

        public List<City> getCityList() {
            return cityList;
        }

        public void setCityList(List<City> cityList) {
            this.cityList = cityList;
        }
    }

    /**
     * Not a picker item, since it lacks getPickerViewText, so a picker column of cities needs
     * cityname read out explicitly.
     */
    public static class City {

        private String citycode;
        private String cityname;
        /**
         * Null when not set, so a walk down from a city must stop here before reading counties.
         */
        private List<County> countyList;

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

        public List<County> getCountyList() {
            return countyList;
        }

        public void setCountyList(List<County> countyList) {
            this.countyList = countyList;
        }
    }

    public static class County {

        private String countycode;
        private String countyname;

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
    }
}
