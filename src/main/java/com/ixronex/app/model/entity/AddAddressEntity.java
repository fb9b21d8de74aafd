/*
 * Carries the addressid the server returns, as a String, through one getter and setter.
 */
package com.ixronex.app.model.entity;

public class AddAddressEntity {

    private String addressid;

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }
}
