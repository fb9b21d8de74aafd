/*
 * Holds one notice string, which stays null until setNotice stores a value.
 */
package com.ixronex.app.model.entity;

/**
 * 加急通知
 */

public class UrgentNoticeDataEntity {
    private String notice;
    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }
}
