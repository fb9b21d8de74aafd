package com.ixronex.app.utils;

/**
 * Helpers for push message fields.
 */
public class JpushUtils {

    /**
     * True for null, empty or blank text.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
