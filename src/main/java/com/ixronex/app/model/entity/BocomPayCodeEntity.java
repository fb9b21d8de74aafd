/*
 * Holds codesq and invoiceno strings exactly as set; the fields match BocomContractCodeEntity one
 * for one, and neither type converts into the other.
 */
package com.ixronex.app.model.entity;

public class BocomPayCodeEntity {

    private String codesq;
    private String invoiceno;

    public String getCodesq() {
        return codesq;
    }

    public void setCodesq(String codesq) {
        this.codesq = codesq;
    }

    public String getInvoiceno() {
        return invoiceno;
    }

    public void setInvoiceno(String invoiceno) {
        this.invoiceno = invoiceno;
    }
}
