/*
 * Shows short toasts on the given context. The one-argument form uses the application instance, so
 * callers need no activity.
 */
package com.ixronex.app.utils;

import android.content.Context;
import android.widget.Toast;

import com.ixronex.app.app.DuApplicaiton;

/**
 * Short toasts.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        showToast(DuApplicaiton.getInstance(), msg);
    }
}
