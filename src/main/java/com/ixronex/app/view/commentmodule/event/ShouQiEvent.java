/*
 * Immutable event holding one int list position, set at construction and only read afterwards.
 */
package com.ixronex.app.view.commentmodule.event;

public class ShouQiEvent {

    private int shouQiPosition; // 在哪个位置将自己收起来

    public ShouQiEvent (int shouQiPosition) {
        this.shouQiPosition = shouQiPosition;
    }

    public int getShouQiPosition() {
        return shouQiPosition;
    }
}
