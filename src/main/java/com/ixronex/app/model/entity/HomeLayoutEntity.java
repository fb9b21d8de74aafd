/*
 * Holds a single layout string, null until set, with a plain getter and setter.
 */
package com.ixronex.app.model.entity;

public class HomeLayoutEntity {

    private String layout;

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }
}
