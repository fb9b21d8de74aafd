/*
 * Receives a pull-to-refresh frame's UI stages (reset, prepare, begin, complete) and each header
 * position change, with its touch flag, status byte and PtrIndicator.
 */
package com.ixronex.app.widget.MyPtrFrameLayout;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public interface PtrUIHandler {

    void onUIReset(MyPtrFrameLayout frame);

    void onUIRefreshPrepare(MyPtrFrameLayout frame);

    void onUIRefreshBegin(MyPtrFrameLayout frame);

    void onUIRefreshComplete(MyPtrFrameLayout frame);

    void onUIPositionChange(MyPtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);

}
