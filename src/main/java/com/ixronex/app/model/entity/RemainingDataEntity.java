/*
 * Wraps a single int remaining, which getRemaining returns as 0 until set.
 */
package com.ixronex.app.model.entity;

public class RemainingDataEntity {
    private int remaining;

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public int getRemaining() {
        return remaining;
    }
}
