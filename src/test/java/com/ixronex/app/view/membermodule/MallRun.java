package com.ixronex.app.view.membermodule;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.manger.AppConfigManger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.greenrobot.eventbus.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall and goods tests' steps: a logged-in member against the backend, whose mall data each
 * test gets back as it was; screens opened by the intents the app starts, taps on what shows.
 */
public final class MallRun {

    private static final String[] MALL_KEYS = {"orders", "cartItems", "dramaAddresses", "skus", "goods", "products"};

    private static final List<Activity> OPENED = new ArrayList<>();

    private final JsonObject seed;
    private final JsonObject saved;

    public MallRun() {
        seed = Backend.data(AppRun.server());
        saved = seed.deepCopy();
        AppConfigManger.getInstance().sethasStartPrivacy(true);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppRun.login();
        // The mall home sets its banner's size on every layout pass, which asks for another pass:
        // frames come at a frame's interval, not all at once when the main thread idles.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Puts the mall's data back as the test found it; the screens opened leave the EventBus. */
    public void restore() {
        for (Activity screen : OPENED) {
            if (EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
        }
        OPENED.clear();
        for (String key : MALL_KEYS) {
            seed.add(key, saved.get(key).deepCopy());
        }
    }

    public JsonObject seed() {
        return seed;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A screen to start others from, as the screens that start them do. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Puts qty of the SKU in member 1's cart, as member.mall.cart.add leaves it. */
    public void inCart(int cartItemId, int skuId, int qty) {
        JsonObject item = new JsonObject();
        item.addProperty("cartItemId", cartItemId);
        item.addProperty("memberid", 1);
        item.addProperty("skuId", skuId);
        item.addProperty("qty", qty);
        item.addProperty("addTime", "2026-12-01 10:00:00");
        seed.getAsJsonArray("cartItems").add(item);
    }

    public JsonObject find(String key, String field, String value) {
        for (int i = 0; i < seed.getAsJsonArray(key).size(); i++) {
            JsonObject item = seed.getAsJsonArray(key).get(i).getAsJsonObject();
            if (item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    public JsonArray list(String key) {
        return seed.getAsJsonArray(key);
    }

    /** Brings up the screen that the action starts (a screen's luach helper or a tap). */
    public static Activity open(Runnable action) {
        return launch(started(action));
    }

    public static Activity launch(Intent intent) {
        Activity screen = AppRun.launch(intent);
        OPENED.add(screen);
        return screen;
    }

    /** The intent of the screen the action starts. */
    public static Intent started(Runnable action) {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop screens started before the action
        }
        action.run();
        Intent[] next = new Intent[1];
        try {
            AppRun.waitUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no screen started; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
        return next[0];
    }

    public static void assertStarts(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    public static boolean shows(Activity activity, String text) {
        return AppRun.visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    public static void waitForText(Activity activity, String text) {
        try {
            AppRun.waitUntil(() -> shows(activity, text), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; shown: "
                    + AppRun.visibleTexts(activity.getWindow().getDecorView()), e);
        }
    }

    public static void waitForToast(String text) {
        try {
            AppRun.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; last: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** The latest dialog that holds the view id, once shown. */
    public static android.app.Dialog dialogWith(int id) {
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(id) != null, 10000);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the visible text's nearest view that takes taps, or its list item. */
    public static void tapText(Activity activity, String text) {
        try {
            AppRun.waitUntil(() -> findText(activity.getWindow().getDecorView(), text) != null, 5000);
        } catch (AssertionError e) {
            // reported below
        }
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" not shown; shown: "
                    + AppRun.visibleTexts(activity.getWindow().getDecorView()));
        }
        View target = view;
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            if (at.hasOnClickListeners() || at.getParent() instanceof RecyclerView) {
                target = at;
                break;
            }
        }
        target.performClick();
        AppRun.waitUntil(() -> true, 0);
    }

    /** Runs the check on the row of the list that shows the text. */
    public static void inRow(Activity activity, String text, Consumer<View> check) {
        AppRun.waitUntil(() -> findText(activity.getWindow().getDecorView(), text) != null, 5000);
        View view = findText(activity.getWindow().getDecorView(), text);
        for (View at = view; at.getParent() instanceof View; at = (View) at.getParent()) {
            if (at.getParent() instanceof RecyclerView) {
                check.accept(at);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.waitUntil(() -> true, 0);
    }
}
