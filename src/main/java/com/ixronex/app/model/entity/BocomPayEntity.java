/*
 * Pairs a payurl string with a nested Payparams object holding amount, title, trade number and a
 * contract flag, all set and read back without checks, where Payparams, being a non-static inner
 * class, must be created through an outer instance.
 */
package com.ixronex.app.model.entity;

public class BocomPayEntity {

    private String payurl;

    private Payparams payparams;

    public String getPayurl() {
        return payurl;
    }

    public void setPayurl(String payurl) {
        this.payurl = payurl;
    }

    public Payparams getPayparams() {
        return payparams;
    }

    public void setPayparams(Payparams payparams) {
        this.payparams = payparams;
    }

    public class Payparams {
        /**
         * float keeps about seven significant digits, so 12345.67 is stored as 12345.669921875;
         * the value reads 0.0 when never set.
         */
        private float amount;
        private String title;
        private String tradeno;
        private boolean contractStatus;

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTradeno() {
            return tradeno;
        }

        public void setTradeno(String tradeno) {
            this.tradeno = tradeno;
        }

        public boolean isContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(boolean contractStatus) {
            this.contractStatus = contractStatus;
        }
    }
}
