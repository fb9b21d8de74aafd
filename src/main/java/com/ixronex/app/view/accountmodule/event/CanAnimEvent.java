/*
 * Carries a single flag telling subscribers whether an animation may run.
 */
package com.ixronex.app.view.accountmodule.event;

/**
 * 是否展示动画的event
 */
public class CanAnimEvent {
    private boolean canAnim = false;

    public CanAnimEvent(boolean isTrue) {
        this.canAnim = isTrue;
    }

    public boolean isCanAnim() {
        return canAnim;
    }
}
