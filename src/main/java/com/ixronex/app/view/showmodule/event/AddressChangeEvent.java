/*
 * Event payload that carries one address id, set in the constructor and only readable after that.
 */
package com.ixronex.app.view.showmodule.event;

public class AddressChangeEvent {

    private String addressid;

    public AddressChangeEvent(String addressid) {
        this.addressid = addressid;
    }

    public String getAddressid() {
        return addressid;
    }
}
