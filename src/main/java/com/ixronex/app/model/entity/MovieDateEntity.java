/*
 * Wraps a list of date Strings; the setter stores the caller's list itself, not a copy.
 */
package com.ixronex.app.model.entity;

import java.util.List;

public class MovieDateEntity {

    private List<String> datelist;

    public List<String> getDatelist() {
        return datelist;
    }

    public void setDatelist(List<String> datelist) {
        this.datelist = datelist;
    }
}
