/*
 * Holds a list of entries, each with an int spid and a title, a logo and a url held as text.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class SpactivitieListDataEntity {

    private List<Spactivities> spactivities;

    public List<Spactivities> getSpactivities() {
        return spactivities;
    }

    public void setSpactivities(List<Spactivities> spactivities) {
        this.spactivities = spactivities;
    }

    public static class Spactivities {

        /**
         * An int, so a missing spid reads 0 and cannot be told apart from a real 0.
         */
        private int spid;
        private String title;
        private String logo;
        /**
         * Stored as plain text; nothing here checks that it is a well-formed address.
         */
        private String url;

        public int getSpid() {
            return spid;
        }

        public void setSpid(int spid) {
            this.spid = spid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
