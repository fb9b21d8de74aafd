package com.ixronex.app.model.entity;

public class ReChargeListDataEntity {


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
