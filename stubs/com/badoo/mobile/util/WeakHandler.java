// Stand-in for WeakHandler (com.badoo.mobile), not served here: posts through a main-looper Handler.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Unlike Badoo's WeakHandler, runnables are held strongly and always run on the main looper.
 */
public class WeakHandler {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean post(Runnable r) {
        return handler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }

    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
}
