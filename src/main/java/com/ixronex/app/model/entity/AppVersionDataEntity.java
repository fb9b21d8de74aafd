/*
 * The latest app version, its note, a download url and a force flag. Each is kept exactly as read
 * from JSON.
 */
package com.ixronex.app.model.entity;

public class AppVersionDataEntity {

    private String version;
    private String note;
    private String url;
    /**
     * Defaults to false when absent, so a missing flag reads as not forced.
     */
    private boolean force;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The getter is named getForce, not isForce.
     */
    public boolean getForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
