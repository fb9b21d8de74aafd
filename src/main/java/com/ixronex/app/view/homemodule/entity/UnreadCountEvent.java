/*
 * Holds one unread count, set by the constructor and exposed read-only.
 */
package com.ixronex.app.view.homemodule.entity;

public class UnreadCountEvent {
    private int unreadCnt;
    public UnreadCountEvent(int count) {
        unreadCnt = count;
    }

    public int getUnreadCnt() {
        return unreadCnt;
    }
}
