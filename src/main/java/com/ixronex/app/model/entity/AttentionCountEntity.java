/*
 * Holds three int counters, each read and written by its own getter and setter; any counter never
 * set reads back as 0, so 0 also stands for a missing value.
 */
package com.ixronex.app.model.entity;

public class AttentionCountEntity {

    private int xiangkancnt;
    private int lovecnt;
    private int kanguocnt;

    public int getXiangkancnt() {
        return xiangkancnt;
    }

    public void setXiangkancnt(int xiangkancnt) {
        this.xiangkancnt = xiangkancnt;
    }

    public int getLovecnt() {
        return lovecnt;
    }

    public void setLovecnt(int lovecnt) {
        this.lovecnt = lovecnt;
    }

    public int getKanguocnt() {
        return kanguocnt;
    }

    public void setKanguocnt(int kanguocnt) {
        this.kanguocnt = kanguocnt;
    }
}
