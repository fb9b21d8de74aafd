/*
 * Shows or hides the soft keyboard for a view through one cached InputMethodManager, and ignores
 * null views.
 */
package com.ixronex.app.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘辅助类
 */

public class SoftKeyboard {
    /**
     * Filled from the first context passed in and reused for every later call.
     */
    private static InputMethodManager inputMethodManager;

    /**
     * Show the keyboard; the view requests focus first
     *
     * @param context
     * @param editText
     */
    public static void show(Context context, View editText) {
        if (editText == null) {
            return;
        }
        // The view takes focus first, because showSoftInput acts on the focused view.
        editText.requestFocus();
        getManager(context).showSoftInput(editText,
                InputMethodManager.SHOW_FORCED);
    }

    /**
     * Hide keyboard
     *
     * @param context
     * @param v
     */
    public static void hide(Context context, View v) {
        if (v == null) {
            return;
        }
        // Hiding goes by the view's window token, so any view in the same window works.
        getManager(context).hideSoftInputFromWindow(v.getWindowToken(),
                0);
    }

    private static InputMethodManager getManager(final Context context) {
        if (null == inputMethodManager) {
            inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return inputMethodManager;
    }
}
