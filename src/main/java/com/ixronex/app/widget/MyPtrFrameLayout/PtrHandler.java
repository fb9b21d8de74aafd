/*
 * Lets a pull-to-refresh frame ask whether a refresh may start, then report that one has begun.
 */
package com.ixronex.app.widget.MyPtrFrameLayout;

import android.view.View;

public interface PtrHandler {

    boolean checkCanDoRefresh(final MyPtrFrameLayout frame, final View content, final View header);

    void onRefreshBegin(final MyPtrFrameLayout frame);
}
