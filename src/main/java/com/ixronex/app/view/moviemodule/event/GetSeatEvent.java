/*
 * Event holding one boolean flag, set at construction and changeable through setRegular.
 */
package com.ixronex.app.view.moviemodule.event;

public class GetSeatEvent {
    private boolean regular;

    public boolean isRegular() {
        return regular;
    }

    public void setRegular(boolean regular) {
        this.regular = regular;
    }

    public GetSeatEvent(boolean regular) {
        this.regular = regular;
    }
}
