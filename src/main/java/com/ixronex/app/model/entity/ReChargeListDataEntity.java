/*
 * Wraps a list of records, each pairing a tradeno with a paytime, both held as text.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class ReChargeListDataEntity {

    /**
     * No setter exists for this list, so it stays null unless it is filled by reflection or from
     * inside this class.
     */
    private List<ChargeList> chargelist;

    public List<ChargeList> getChargelist() {
        return chargelist;
    }

    public static class ChargeList {

        private String tradeno;
        private String paytime;

        public String getTradeno() {
            return tradeno;
        }

        public void setTradeno(String tradeno) {
            this.tradeno = tradeno;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }
    }
}
