/*
 * Holds one devid String, null until set, with a plain getter and setter.
 */
package com.ixronex.app.model.entity;

public class JpushRegEntity {

    private String devid;

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }
}
