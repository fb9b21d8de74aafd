// Stand-in for OnTabSelectListener (FlycoTabLayout), not served here: told of tab clicks.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
