/*
 * The city list. Each Citylist implements the indexablerv library's IndexableEntity. The library
 * reads the name through getFieldIndexBy, may write a value back through setFieldIndexBy, and
 * supplies the pinyin through setFieldPinyinIndexBy, which getPinyin then returns.
 */
package com.ixronex.app.model.entity;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityListDataEntity {

    /**
     * null when the JSON has no citylist.
     */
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
    public class Citylist implements IndexableEntity {

        private String name;
        private String citycode;
        private boolean hot;
        /**
         * Marked transient, so Java serialization, and any serializer that honours the keyword,
         * leaves it out. It is set only through setFieldPinyinIndexBy.
         */
        private transient String pinyin;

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

        /**
         * The getter is spelled ishot, not isHot, so tools that look for standard bean names will
         * not find it.
         */
        public boolean ishot() {
            return hot;
        }

        public void setHot(boolean hot) {
            this.hot = hot;
        }

        /** The list is indexed by the city name. */
        @Override
        public String getFieldIndexBy() {
            return name;
        }

        @Override
        public void setFieldIndexBy(String indexField) {
            // Writes straight into name, so whatever the index library passes back replaces the
            // city name.
            this.name = indexField;
        }

        @Override
        public void setFieldPinyinIndexBy(String pinyin) {
            // Until the library calls this, getPinyin returns null.
            this.pinyin = pinyin;
        }

        public String getPinyin() {
            return pinyin;
        }
    }
}
