/*
 * Holds a list of shows for a listing. Each entry carries an id, full and short names, a logo, a
 * date range, a venue, the lowest price and a status, all as text. Compared with the detail type's
 * Drama, these entries leave out the description, address and card fields, and add shortname and
 * status.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class ShowListEntity {

    private List<Dramalist> dramalist;

    public List<Dramalist> getDramalist() {
        return dramalist;
    }

    public void setDramalist(List<Dramalist> dramalist) {
        this.dramalist = dramalist;
    }

    public static class Dramalist {

        private String id;
        private String name;
        /**
         * Separate from name, so either can be shown; neither falls back to the other when null.
         */
        private String shortname;
        private String logo;
        private String startdate;
        private String enddate;
        private String venue;
        private String lowprice;
        /**
         * Free text; no set of allowed values is defined here, so any comparison against it is a
         * plain string match.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortname() {
            return shortname;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public String getVenue() {
            return venue;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }

        public String getLowprice() {
            return lowprice;
        }

        public void setLowprice(String lowprice) {
            this.lowprice = lowprice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
