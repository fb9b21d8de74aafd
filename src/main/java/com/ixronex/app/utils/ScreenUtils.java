/*
 * Screen width and height come from the application's display metrics and need no context. dip2px
 * scales by the given context's density.
 */
package com.ixronex.app.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.ixronex.app.app.DuApplicaiton;

/**
 * Screen size in pixels and dp conversion.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreengetHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private static DisplayMetrics getDisplayMetrics() {
        return DuApplicaiton.getInstance().getResources().getDisplayMetrics();
    }
}
