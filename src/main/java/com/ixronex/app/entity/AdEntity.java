/*
 * Holds a list of ad items; the same list reference is stored and returned, and it is null until
 * set.
 */
package com.ixronex.app.entity;

import java.util.List;

public class AdEntity {

    private List<AdItemEntity> items;

    public void setItems(List<AdItemEntity> items) {
        this.items = items;
    }

    public List<AdItemEntity> getItems() {
        return items;
    }
}
