package com.ixronex.app.view.moviemodule;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.manger.AppConfigManger;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the movie screens' tests share: the backend's movie data put back after each test, the
 * screens they open, and finding a list row by the text it shows.
 */
public final class MovieScreens {

    private static final String[] KEYS = {"movies", "opis", "cinemas", "attentions", "movieRelations",
            "moviecomments", "moviecommentReplies"};

    final Application app = RuntimeEnvironment.getApplication();
    final JsonObject data = Backend.data(AppRun.server());
    private final Map<String, JsonElement> saved = new HashMap<>();
    private final List<Activity> opened = new ArrayList<>();

    MovieScreens() {
        for (String key : KEYS) {
            saved.put(key, data.get(key).deepCopy());
        }
        AppConfigManger.getInstance().sethasStartPrivacy(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The movie screens are reached only logged in (the home entries ask for it first).
        AppRun.login();
    }

    /** Puts the data back and lets the screens go from the shared EventBus. */
    void close() {
        for (String key : KEYS) {
            data.add(key, saved.get(key));
        }
        for (Activity activity : opened) {
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    EventBus.getDefault().unregister(fragment);
                }
            }
            EventBus.getDefault().unregister(activity);
        }
    }

    Activity open(Class<? extends Activity> type) {
        return open(new Intent(app, type));
    }

    Activity open(Intent intent) {
        Activity activity = AppRun.launch(intent);
        opened.add(activity);
        return activity;
    }

    /** The screen the activity starts next, brought up. */
    Activity next(Activity from) {
        Activity activity = AppRun.next(from, 10000);
        opened.add(activity);
        return activity;
    }

    Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static List<String> texts(View view) {
        return AppRun.visibleTexts(view);
    }

    static void waitForText(View view, String text) {
        try {
            AppRun.waitUntil(() -> texts(view).contains(text), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(view), e);
        }
    }

    static void waitForToast(String text) {
        AppRun.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Scrolls the list down until a row shows the text (rows below the screen are not laid out). */
    public static void scrollTo(RecyclerView list, String text) {
        try {
            AppRun.waitUntil(() -> {
                if (textView(list, text) != null) {
                    return true;
                }
                list.scrollBy(0, 200);
                return false;
            }, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(list), e);
        }
    }

    /** The visible TextView showing exactly the text, or null. */
    static TextView textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    public static View row(View root, String text) {
        View view = textView(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row's own view of the id, not one of a list nested in the row. */
    static View own(View row, int id) {
        if (row.getId() == id) {
            return row;
        }
        if (row instanceof ViewGroup && !(row instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View found = own(((ViewGroup) row).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible views of the id that show the text somewhere inside. */
    static List<View> withText(View view, int id, String text) {
        List<View> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view.getId() == id && textView(view, text) != null) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(withText(((ViewGroup) view).getChildAt(i), id, text));
            }
        }
        return found;
    }

    static View fragmentView(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
