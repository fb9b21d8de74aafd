package com.ixronex.app.utils;

import android.os.Build;

/**
 * The device's model and Android version.
 */
public class DeviceUtils {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
