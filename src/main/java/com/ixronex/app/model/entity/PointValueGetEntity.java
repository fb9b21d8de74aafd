/*
 * Wraps a single int pointvalue; an unset instance reports 0 from getPointvalue.
 */
package com.ixronex.app.model.entity;

public class PointValueGetEntity {

    private int pointvalue;

    public int getPointvalue() {
        return pointvalue;
    }

    public void setPointvalue(int pointvalue) {
        this.pointvalue = pointvalue;
    }
}
