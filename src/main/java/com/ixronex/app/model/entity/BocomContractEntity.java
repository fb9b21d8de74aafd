/*
 * Wraps one contractstatus flag, which reads false both when set false and when never set.
 */
package com.ixronex.app.model.entity;

public class BocomContractEntity {

    private boolean contractstatus;

    public boolean isContractstatus() {
        return contractstatus;
    }

    public void setContractstatus(boolean contractstatus) {
        this.contractstatus = contractstatus;
    }
}
