/*
 * Mutable EventBus payload that pairs a tab position with a flag. The comment fragment acts on
 * position 0 and the like fragment on position 1, and each hands the flag to its adapter's
 * deleteAllItems.
 */
package com.ixronex.app.view.messagemodule.entity;

public class WhichFragmentEvent {
    private int position;
    private boolean cannot;

    public WhichFragmentEvent(int position, boolean cannot) {
        this.position = position;
        this.cannot = cannot;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCannot() {
        return cannot;
    }

    public void setCannot(boolean cannot) {
        this.cannot = cannot;
    }
}
