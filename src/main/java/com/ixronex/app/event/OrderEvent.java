/*
 * Event carrying one integer event code, which is 0 until set.
 */
package com.ixronex.app.event;

public class OrderEvent {
    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    private int eventCode;
}
