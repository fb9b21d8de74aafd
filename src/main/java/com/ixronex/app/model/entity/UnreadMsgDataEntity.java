package com.ixronex.app.model.entity;

/**
 * Carries four independent int counters; allcnt is stored as given and is not computed from the
 * other three here.
 */
public class UnreadMsgDataEntity {
    /**
     * Each counter is 0 until its setter runs, so a value that was never set reads as zero.
     */
    private int reccnt;
    private int syscnt;
    private int allcnt;
    private int votecnt;

    public int getReccnt() {
        return reccnt;
    }

    public void setReccnt(int reccnt) {
        this.reccnt = reccnt;
    }

    public int getSyscnt() {
        return syscnt;
    }

    public void setSyscnt(int syscnt) {
        this.syscnt = syscnt;
    }

    public int getAllcnt() {
        return allcnt;
    }

    public void setAllcnt(int allcnt) {
        this.allcnt = allcnt;
    }

    public int getVotecnt() {
        return votecnt;
    }

    public void setVotecnt(int votecnt) {
        this.votecnt = votecnt;
    }
}
