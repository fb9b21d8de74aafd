package com.ixronex.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Click debouncing and the app's version.
 */
public class Utils {

    /**
     * Taps on the same view closer together than this are dropped.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    /**
     * True when the tap on this view should be handled, false when it follows the previous
     * handled tap on the same view too closely.
     */
    public static boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(view);
        if (last != null && now - last < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTimes.put(view, now);
        return true;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * The current time in milliseconds.
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
