/*
 * Holds two text values, content and appkey, set and read through plain accessors with no checks,
 * so either may stay null.
 */
package com.ixronex.app.model.entity;

public class GewaraDataEntity {
    private String content;
    private String appkey;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getAppkey() {
        return this.appkey;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

}
