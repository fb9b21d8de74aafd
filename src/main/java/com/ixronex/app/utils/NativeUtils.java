/*
 * JNI declarations backed by native-lib, which the static block loads when the class is first
 * used. A missing library raises UnsatisfiedLinkError.
 */
package com.ixronex.app.utils;

import android.content.Context;

public class NativeUtils {

    static {
        System.loadLibrary("native-lib");
    }
    public static native String md5(String appkey);
    public static native String getSignkey(Context context, boolean isDebug);
    public native static boolean checkSignV2(Context context);
    public native static boolean checkSignV1(Context context);
}
