/*
 * Event payload that carries one address-list entry. Unlike the other events here it has a setter,
 * so the entry can be replaced after the event is built.
 */
package com.ixronex.app.view.showmodule.event;

import com.ixronex.app.model.entity.ExpressAddressListEntity;

public class SelectAddressEvent {

    private ExpressAddressListEntity.Addresslist addresslist;

    public SelectAddressEvent(ExpressAddressListEntity.Addresslist addresslist) {
        this.addresslist = addresslist;
    }

    public ExpressAddressListEntity.Addresslist getAddresslist() {
        return addresslist;
    }

    public void setAddresslist(ExpressAddressListEntity.Addresslist addresslist) {
        this.addresslist = addresslist;
    }
}
