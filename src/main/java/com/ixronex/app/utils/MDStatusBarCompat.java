/*
 * Makes the window draw edge to edge under a transparent status bar, then stops the coordinator,
 * app bar, header and toolbar from padding themselves for that bar, so the header image fills the
 * top of the screen. Only the toolbar is pushed back down, by the height read from the platform's
 * status_bar_height dimension.
 */
package com.ixronex.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a collapsing header draw under a transparent status bar.
 */
public class MDStatusBarCompat {

    /**
     * The header image reaches the top of the screen; the toolbar is moved down by the status
     * bar's height so it stays below it.
     */
    public static void setCollapsingToolbar(Activity activity, CoordinatorLayout coordinatorLayout,
                                            AppBarLayout appBarLayout, View headerView, Toolbar toolbar) {
        // A transparent status bar colour needs API 21, so older versions keep their normal
        // layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The colour set just below shows only when the window draws the bar background itself and
        // the translucent flag is off.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        coordinatorLayout.setFitsSystemWindows(false);
        appBarLayout.setFitsSystemWindows(false);
        headerView.setFitsSystemWindows(false);
        toolbar.setFitsSystemWindows(false);

        // Each call adds the height again, so a second call on the same toolbar moves it down
        // twice. A toolbar without margin params stays where it is.
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += getStatusBarHeight(activity);
            toolbar.setLayoutParams(params);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // A missing dimension gives 0, which leaves the toolbar unmoved.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
