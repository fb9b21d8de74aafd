package com.ixronex.app.model.executor;

import io.reactivex.Scheduler;

/**
 * MainThread (UI Thread) implementation based on a {@link Scheduler}
 * which will execute actions on the Android UI thread
 */
public interface PostExecutionThread {
    /**
     * Returns the scheduler on which results are delivered.
     */
    Scheduler getScheduler();
}
