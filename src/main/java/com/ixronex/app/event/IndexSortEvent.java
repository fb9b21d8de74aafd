/*
 * Immutable event that carries a single sort value as a string.
 */
package com.ixronex.app.event;

public class IndexSortEvent {

    private String sort;

    public IndexSortEvent(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }
}
