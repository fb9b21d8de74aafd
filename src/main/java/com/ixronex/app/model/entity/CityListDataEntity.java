package com.ixronex.app.model.entity;

import java.util.List;

public class CityListDataEntity {

    private List<Citylist> citylist;

    public List<Citylist> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<Citylist> citylist) {
        this.citylist = citylist;
    }

    /**
     * Inner, not static: the city screen creates one as new CityListDataEntity().new Citylist().
     */
    public class Citylist {

        private String name;
        private String citycode;
        private boolean hot;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public boolean ishot() {
            return hot;
        }

        public void setHot(boolean hot) {
            this.hot = hot;
        }
    }
}
