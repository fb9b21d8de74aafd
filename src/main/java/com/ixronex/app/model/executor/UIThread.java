/*
 * Supplies RxAndroid's main-thread scheduler, so work observed through getScheduler runs on the
 * Android UI thread.
 */
package com.ixronex.app.model.executor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * MainThread (UI Thread) implementation
 */

public class UIThread implements PostExecutionThread {
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
