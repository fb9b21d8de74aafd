/*
 * Wraps one expressfee value kept as a String, so any arithmetic on it needs parsing first.
 */
package com.ixronex.app.model.entity;

public class ExpressfreeEntity {

    private String expressfee;

    public String getExpressfee() {
        return expressfee;
    }

    public void setExpressfee(String expressfee) {
        this.expressfee = expressfee;
    }
}
