/*
 * Callbacks for when an animation starts and when it ends.
 */
package com.ixronex.app.widget;

public interface SmallBangListener {
    void onAnimationStart();

    void onAnimationEnd();
}
