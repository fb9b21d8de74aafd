/*
 * Holds a list of saved identity records under reallist, each with an id, a realname, an idcard
 * string and a checked flag.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class IdcardDataEntity {

    private List<IdcardInfo> reallist;

    public List<IdcardInfo> getReallist() {
        return reallist;
    }

    public void setReallist(List<IdcardInfo> reallist) {
        this.reallist = reallist;
    }

    public static class IdcardInfo {

        private String id;
        private String realname;
        private String idcard;
        /**
         * The checked flag has a setter and starts as false; realname and idcard have only
         * getters, so nothing outside reflection-based mapping can set them.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public String getIdcard() {
            return idcard;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
