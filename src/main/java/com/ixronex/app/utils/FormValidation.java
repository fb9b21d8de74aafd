package com.ixronex.app.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of form input.
 */
public class FormValidation {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,12}$");

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * 6 to 12 letters and digits.
     */
    public static boolean isPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }
}
