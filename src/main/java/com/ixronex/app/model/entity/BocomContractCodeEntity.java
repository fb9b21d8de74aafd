/*
 * Holds codesq and invoiceno strings in the same shape as BocomPayCodeEntity, but as a separate
 * type, so one cannot be passed where the other is expected.
 */
package com.ixronex.app.model.entity;

public class BocomContractCodeEntity {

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
