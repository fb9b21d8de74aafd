/*
 * Mutable event holding two integers, spid and an event code, both 0 until their setters are
 * called.
 */
package com.ixronex.app.event;

public class YouhuiH5Event {
    public int getSpid() {
        return spid;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    private int spid;

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    private int eventCode;
}
