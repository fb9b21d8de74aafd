/*
 * Holds a single string, tn, which is null until set.
 */
package com.ixronex.app.model.entity;

public class YinLianDataEntity {

    private String tn;

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }
}
