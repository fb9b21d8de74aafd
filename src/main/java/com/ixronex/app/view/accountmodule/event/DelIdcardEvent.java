/*
 * Carries the id of the identity card to delete.
 */
package com.ixronex.app.view.accountmodule.event;

/**
 * 删除 身份证 event
 */
public class DelIdcardEvent {
    public String id;
    public DelIdcardEvent(String id) {
        this.id = id;
    }
}
