package com.ixronex.app.view.authmodule;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the login and password tests do on the screens: type, tap as a finger does (a view that is
 * not clickable ignores it), wait for a toast or snackbar, catch the screen an action starts. Each
 * test gets the store's data and has the lists it changes put back after it.
 */
public abstract class AuthScreens {

    /** The store's lists these tests change, kept to be put back after each test. */
    static final String[] CHANGED = {"loginMode", "thirdparty", "members", "passwords"};

    private static final List<Activity> opened = new ArrayList<>();

    protected final Application app = RuntimeEnvironment.getApplication();
    protected JsonObject seed;
    private JsonObject saved;

    @Before
    public void keepStore() {
        seed = Backend.data(AppRun.server());
        saved = new JsonObject();
        for (String key : CHANGED) {
            saved.add(key, seed.get(key).deepCopy());
        }
    }

    @After
    public void putBackStore() {
        closeAll();
        for (String key : CHANGED) {
            seed.add(key, saved.get(key));
        }
    }

    /** Brings the screen up (let go of by closeAll). */
    public static Activity open(Intent intent) {
        Activity screen = AppRun.launch(intent);
        opened.add(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Screens stay registered on the shared EventBus unless they are let go here. */
    private static void closeAll() {
        for (Activity screen : opened) {
            if (screen instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                    EventBus.getDefault().unregister(fragment);
                }
            }
            EventBus.getDefault().unregister(screen);
        }
        opened.clear();
    }

    /** The code the backend sends by SMS. */
    public static String smsCode(JsonObject seed) {
        return seed.get("smsCode").getAsString();
    }

    /** The login password the store holds for the member with this mobile, or null. */
    public static String password(JsonObject seed, String mobile) {
        String id = null;
        for (JsonElement member : seed.getAsJsonArray("members")) {
            if (mobile.equals(member.getAsJsonObject().get("mobile").getAsString())) {
                id = member.getAsJsonObject().get("id").getAsString();
            }
        }
        for (JsonElement entry : seed.getAsJsonArray("passwords")) {
            if (entry.getAsJsonObject().get("memberid").getAsString().equals(id)) {
                return entry.getAsJsonObject().get("password").getAsString();
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A finger's tap: down and up in the middle of the view, then the main thread runs. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The visible view under root showing the text (a toolbar's text button has no id). */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the message as a toast or as a snackbar on the screen. */
    public static void waitForMessage(Activity activity, String message) {
        AppRun.waitUntil(() -> Objects.equals(message, ShadowToast.getTextOfLatestToast())
                || AppRun.visibleTexts(activity.getWindow().getDecorView()).contains(message), 10000);
    }

    /** The screen the action starts, from any screen or the application. */
    public static Intent started(Runnable action) {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop screens started before the action
        }
        action.run();
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000);
        return next[0];
    }
}
