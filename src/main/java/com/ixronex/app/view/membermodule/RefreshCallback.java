package com.ixronex.app.view.membermodule;

/**
 * Lets the host screen reload a list fragment, e.g. after its own pull-to-refresh.
 */
public interface RefreshCallback {
    void doRefresh();
}
