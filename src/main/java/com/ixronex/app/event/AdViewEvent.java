/*
 * Event carrying one videoTag flag, fixed at construction and still changeable through its setter
 * afterwards.
 */
package com.ixronex.app.event;

public class AdViewEvent {

    private boolean videoTag;

    public AdViewEvent(boolean videoTag) {
        this.videoTag = videoTag;
    }

    public boolean isVideoTag() {
        return videoTag;
    }

    public void setVideoTag(boolean videoTag) {
        this.videoTag = videoTag;
    }
}
