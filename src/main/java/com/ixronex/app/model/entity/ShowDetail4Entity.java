/*
 * Holds the detail of one show under a single Drama object: id, name, logo and description, venue
 * and its address, the date range, the lowest price, needSfz and cardType. Every value is a string
 * except cardType, so dates and the price must be parsed before they are compared or used in
 * arithmetic.
 */
package com.ixronex.app.model.entity;

public class ShowDetail4Entity {

    private Drama drama;

    public Drama getDrama() {
        return drama;
    }

    public void setDrama(Drama drama) {
        this.drama = drama;
    }

    public static class Drama {

        private String id;
        private String name;
        private String logo;
        private String description;
        private String venue;
        private String venuesaddress;
        /**
         * startdate and enddate are separate strings with no check that the end comes after the
         * start.
         */
        private String startdate;
        private String enddate;
        private String lowprice;
        private String needSfz;
        /**
         * An int, so a detail without this value reads 0, and code that branches on cardType sees
         * 0 both for an absent value and for a real 0.
         */
        private int cardType;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getVenue() {
            return venue;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }

        public String getVenuesaddress() {
            return venuesaddress;
        }

        public void setVenuesaddress(String venuesaddress) {
            this.venuesaddress = venuesaddress;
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

        public String getLowprice() {
            return lowprice;
        }

        public void setLowprice(String lowprice) {
            this.lowprice = lowprice;
        }

        /**
         * Kept as a string, not a boolean, so any test on it compares text, and a null means the
         * value was never set.
         */
        public String getNeedSfz() {
            return needSfz;
        }

        public void setNeedSfz(String needSfz) {
            this.needSfz = needSfz;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }
    }
}
