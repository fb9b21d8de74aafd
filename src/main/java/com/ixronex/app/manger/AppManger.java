package com.ixronex.app.manger;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Keeps the screens that registered themselves, so the app can be closed as a whole.
 */
public class AppManger {

    private static volatile AppManger instance = null;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManger() {
    }

    public static AppManger getAppManger() {
        if (instance == null) {
            synchronized (AppManger.class) {
                if (instance == null) {
                    instance = new AppManger();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Finishes the activity and forgets it.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every registered activity.
     */
    public void AppExit(Context context) {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
