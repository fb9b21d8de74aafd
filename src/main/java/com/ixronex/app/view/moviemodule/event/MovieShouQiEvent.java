/*
 * Event holding one int position, fixed at construction and read through its getter.
 */
package com.ixronex.app.view.moviemodule.event;

public class MovieShouQiEvent {

    private int shouQiPosition;

    public int getShouQiPosition() {
        return shouQiPosition;
    }

    public MovieShouQiEvent(int shouQiPosition) {
        this.shouQiPosition = shouQiPosition;
    }


}
