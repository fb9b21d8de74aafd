/*
 * Five fields describing one ad: type, source, action, target and duration. Each has a plain
 * getter and setter, and none is checked.
 */
package com.ixronex.app.model.entity;

/**
 * Filled in by the app from the ad JSON of a video, not parsed directly.
 */
public class AdvertisementEntity {

    private String type;
    private String src;
    private String action;
    private String target;
    /**
     * A double, so fractional values survive; it is 0.0 until setDuration is called.
     */
    private double duration;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
