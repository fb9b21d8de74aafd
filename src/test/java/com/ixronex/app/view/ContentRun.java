package com.ixronex.app.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the content screens' tests share (search, news, videos, comments, messages, other
 * screens): a logged-in start, the screen an action starts, toasts and texts on screen.
 */
public final class ContentRun {

    private ContentRun() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The backend's data, with the app set up as after the privacy terms and permissions; logged in when asked. */
    public static JsonObject start(boolean login) {
        JsonObject data = Backend.data(AppRun.server());
        AppConfigManger.getInstance().sethasStartPrivacy(true);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
        MemberManger.getInstance().logout();
        if (login) {
            AppRun.login();
        }
        return data;
    }

    private static final java.util.List<Activity> OPENED = new java.util.ArrayList<>();

    /** Brings the screen up; close() lets it go at the end of the test. */
    public static Activity open(Intent intent) {
        Activity activity = AppRun.launch(intent);
        OPENED.add(activity);
        return activity;
    }

    /** Screens stay registered on the shared EventBus unless they are let go. */
    public static void close() {
        for (Activity activity : OPENED) {
            if (activity instanceof android.support.v4.app.FragmentActivity) {
                for (Object fragment : ((android.support.v4.app.FragmentActivity) activity)
                        .getSupportFragmentManager().getFragments()) {
                    org.greenrobot.eventbus.EventBus.getDefault().unregister(fragment);
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().unregister(activity);
        }
        OPENED.clear();
    }

    /** The screen the action starts (from any activity or the application). */
    public static Intent started(Runnable action) {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop screens started before the action
        }
        action.run();
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    public static Intent tap(View view) {
        return started(view::performClick);
    }

    /** Waits for a toast with this text. */
    public static void toast(String text) {
        AppRun.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    public static void shows(Activity activity, String text) {
        AppRun.waitUntil(() -> AppRun.visibleTexts(activity.getWindow().getDecorView()).contains(text), 10000);
    }

    /** The visible text view showing exactly this text. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The view of the (outermost) list item that holds this text. */
    public static View item(Activity activity, String text) {
        View view = text(activity, text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)
                && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
