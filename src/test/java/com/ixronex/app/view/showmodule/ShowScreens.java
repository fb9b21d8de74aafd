/*
 * Drives the show screens in Robolectric tests against the backend's live JSON store, and puts
 * that store back afterward. The constructor marks privacy as agreed, grants permissions, logs in
 * and empties the orders. Each test must call close when done: close restores the saved keys and
 * unregisters every activity this helper opened from EventBus. Navigation builds on itself:
 * confirm calls tickets, tickets calls detail, and detail calls showList. Each step waits for
 * visible text or a filled list before it returns. Static helpers search the decor view tree for
 * visible text, and the store helpers read order objects from the store or add them directly.
 */
package com.ixronex.app.view.showmodule;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.manger.AppConfigManger;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The show screens' tests share this: a logged-in member, the store put back after each test, and
 * the way from the show list to the order screen as a user goes it.
 */
public final class ShowScreens {

    /**
     * Robolectric's application, used as the context for intents and as the target when
     * permissions are granted.
     */
    public static final Application APP = RuntimeEnvironment.getApplication();
    /**
     * close restores only these top-level store keys, so any other key a test changes stays
     * changed for the next test.
     */
    private static final String[] KEYS = {"orders", "dramas", "dramaTickets", "dramaAddresses"};

    /**
     * This is the live store the server answers from, so an edit here shows in the app's next
     * request.
     */
    public final JsonObject data = Backend.data(AppRun.server());
    /**
     * Field initializers run before the constructor body, so this copy is taken before orders is
     * cleared. close therefore brings orders back to the seed's contents, not to the empty list.
     */
    private final JsonObject saved = data.deepCopy();
    /**
     * Holds every activity that launch or tap brought up, so close can release each one from
     * EventBus.
     */
    private final List<Activity> opened = new ArrayList<>();

    /**
     * The steps set shared state before any screen is launched: first the privacy flag, then the
     * granted permissions, then the logged-in member, and last the empty orders list.
     */
    public ShowScreens() {
        AppConfigManger.getInstance().sethasStartPrivacy(true);
        shadowOf(APP).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppRun.login();
        // The member starts with no orders (an unpaid one would refuse new orders with 6021).
        data.add("orders", new JsonArray());
    }

    /** Puts the store back and lets the screens go from the shared EventBus. */
    public void close() {
        // For each key, close puts back the saved value if the seed had that key and otherwise
        // removes what the test added. A key the seed lacked therefore does not linger.
        for (String key : KEYS) {
            if (saved.has(key)) {
                data.add(key, saved.get(key));
            } else {
                data.remove(key);
            }
        }
        // The isRegistered check skips any activity that never subscribed or has already
        // unsubscribed.
        for (Activity activity : opened) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
    }

    /**
     * The activity is recorded on top of AppRun's launch so that close can unregister it later.
     */
    public Activity launch(Intent intent) {
        Activity activity = AppRun.launch(intent);
        opened.add(activity);
        return activity;
    }

    /** Taps the view and brings up the screen the activity starts. */
    public Activity tap(Activity from, View view) {
        // performClick runs the listener at once. AppRun.next is then given the tapping activity
        // and a limit of 5000 to bring up the screen that the tap started.
        view.performClick();
        Activity next = AppRun.next(from, 5000);
        opened.add(next);
        return next;
    }

    /** The show list, loaded. */
    public Activity showList() {
        // 雷雨 is a seeded show, and its row appearing is taken as a sign that the list has loaded.
        Activity list = launch(new Intent(APP, ShowListActivity.class));
        waitForText(list, "雷雨");
        return list;
    }

    /** A show's detail, from its row in the list, with its sessions in. */
    public Activity detail(String name) {
        Activity list = showList();
        // row scrolls the list until the named row is found, then returns its clickable view.
        Activity detail = tap(list, row(list, name));
        waitForText(detail, name);
        return detail;
    }

    /** The ticket screen from the detail's buy button, its tiers in. */
    public Activity tickets(String show) {
        Activity detail = detail(show);
        // The buy button is clicked again and again until the detail screen has started another
        // activity, because a click made before the detail data is in starts nothing. Toasts are
        // reset before each click so that a failed attempt leaves no stale toast for a later
        // toast() call. peekNextStartedActivity does not consume the intent, so AppRun.next can
        // still find it.
        View buy = detail.findViewById(R.id.tv_buy);
        AppRun.waitUntil(() -> {
            ShadowToast.reset();
            buy.performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        }, 5000);
        Activity tickets = AppRun.next(detail, 5000);
        opened.add(tickets);
        // Waits up to 5000 for the tier list's adapter to hold at least one tier.
        AppRun.waitUntil(() -> ((RecyclerView) tickets.findViewById(R.id.rv_ticket)).getAdapter().getItemCount() > 0, 5000);
        return tickets;
    }

    /** The order screen for the first session and tier of the show, count tickets. */
    public Activity confirm(String show, int count) {
        Activity tickets = tickets(show);
        // The loop starts at 1 because the ticket screen opens with one ticket. A count of 3 gives
        // two plus taps, and a count of 0 or 1 gives none. The server's limit still caps the
        // count: in the quantity test, six taps leave it at 4.
        for (int i = 1; i < count; i++) {
            tickets.findViewById(R.id.iv_plus).performClick();
        }
        return tap(tickets, tickets.findViewById(R.id.tv_next));
    }

    /**
     * A seeded 19:30 session's time as the ticket screen lists it: the server moves the seed's
     * first session to tomorrow (days 1) and the others with it.
     */
    public static String session(int days) {
        // Uses the device's local date. getDayOfWeek().getValue() runs from 1 for Monday to 7 for
        // Sunday, so subtracting 1 indexes the seven weekday characters from 0 to 6, and Sunday
        // gives index 6. Month and day are not zero-padded.
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(days);
        return day.getMonthValue() + "月" + day.getDayOfMonth() + "日 周"
                + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1) + " 19:30";
    }

    /** The list row (item view) that shows the text, scrolling the lists down to it. */
    public static View row(Activity activity, String text) {
        // Runs at most 20 rounds and stops as soon as the text is visible. Each round lets
        // AppRun.waitUntil run once with a condition that is always true, then scrolls every
        // visible RecyclerView down by half its height.
        for (int i = 0; i < 20 && withText(activity.getWindow().getDecorView(), text) == null; i++) {
            AppRun.waitUntil(() -> true, 100);
            scrollLists(activity.getWindow().getDecorView());
        }
        // If the text is still missing after the rounds, waitForText fails and lists the screen's
        // visible texts.
        waitForText(activity, text);
        View view = withText(activity.getWindow().getDecorView(), text);
        // Climbs from the matching TextView up to the direct child of its RecyclerView, which is
        // the list's item view.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // Returns the item view if it has a click listener. Otherwise it returns the first
        // descendant, depth-first, that has one, or null if none does.
        return view.hasOnClickListeners() ? view : clickable((ViewGroup) view);
    }

    /**
     * Scrolls each visible RecyclerView in the tree. It does not descend into a RecyclerView's own
     * children, and a RecyclerView that is not visible is not scrolled.
     */
    private static void scrollLists(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            view.scrollBy(0, view.getHeight() / 2);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Searches depth-first in child order for the first view with a click listener, and returns
     * null when there is none.
     */
    private static View clickable(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.hasOnClickListeners()) {
                return child;
            }
            if (child instanceof ViewGroup && clickable((ViewGroup) child) != null) {
                return clickable((ViewGroup) child);
            }
        }
        return null;
    }

    /**
     * Matches the whole text exactly, depth-first. Any view that is not VISIBLE hides its entire
     * subtree, so text under an INVISIBLE or GONE parent is never found.
     */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Turns the timeout's AssertionError into one that lists the visible texts, for example no
     * "雷雨" in [ ... ].
     */
    public static void waitForText(Activity activity, String text) {
        try {
            AppRun.waitUntil(() -> withText(activity.getWindow().getDecorView(), text) != null, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity), e);
        }
    }

    public static List<String> texts(Activity activity) {
        return AppRun.visibleTexts(activity.getWindow().getDecorView());
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the toast and answers its text. */
    public static String toast() {
        // Waits up to 5000 for any toast to exist. An earlier toast from the same test satisfies
        // the wait at once, so this returns the latest toast, whichever it is.
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The member's orders in the store. */
    public List<JsonObject> orders() {
        // Returns the stored order objects themselves, so editing one edits the store. With no
        // orders key the list comes back empty.
        List<JsonObject> orders = new ArrayList<>();
        if (data.has("orders")) {
            for (JsonElement order : data.getAsJsonArray("orders")) {
                orders.add(order.getAsJsonObject());
            }
        }
        return orders;
    }

    public JsonObject find(String key, String field, String value) {
        // Compares the string form of the field, so a numeric id matches a string such as "1". The
        // first match wins, and the result is null if nothing matches.
        for (JsonElement item : data.getAsJsonArray(key)) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds a show order of the seeded member straight to the store, as the order screens find it. */
    public JsonObject addOrder(String tradeno, String status) {
        if (!data.has("orders")) {
            data.add("orders", new JsonArray());
        }
        // The values form one consistent order of 2 tickets at a face value of 120. originalamount
        // 240 plus expressfee 10, with discount 0, gives the amount of 250. memberid 1 is the
        // seeded member.
        JsonObject order = new JsonObject();
        order.addProperty("tradeno", tradeno);
        order.addProperty("ordertype", "D");
        order.addProperty("memberid", 1);
        order.addProperty("status", status);
        order.addProperty("title", "雷雨");
        order.addProperty("amount", 250f);
        order.addProperty("addtime", "2026-01-10 12:00:00");
        order.addProperty("quantity", 2);
        order.addProperty("venuesname", "上海大剧院");
        order.addProperty("dramalogo", "drama/3001.jpg");
        order.addProperty("dateDesc", "1月21日 周三 19:30");
        order.addProperty("priceDesc", "120票面");
        order.addProperty("originalamount", "240");
        order.addProperty("discount", "0");
        order.addProperty("expressfee", "10");
        order.addProperty("isexpress", true);
        order.addProperty("expressQryUrl", "https://express.example/query?no=SF1234567890");
        JsonObject receiver = new JsonObject();
        receiver.addProperty("realname", "张三");
        receiver.addProperty("mobile", "13800138000");
        receiver.addProperty("address", "虹桥路1号");
        order.add("receiveraddress", receiver);
        JsonArray expressList = new JsonArray();
        JsonObject express = new JsonObject();
        express.addProperty("expressname", "顺丰速运");
        express.addProperty("expressnumber", "SF1234567890");
        expressList.add(express);
        order.add("expressList", expressList);
        // The tracking steps are listed newest first.
        JsonArray steps = new JsonArray();
        for (String[] step : new String[][] {{"2026-01-12 09:00", "已签收"}, {"2026-01-11 18:00", "运输中"}}) {
            JsonObject info = new JsonObject();
            info.addProperty("time", step[0]);
            info.addProperty("status", step[1]);
            steps.add(info);
        }
        order.add("expressinfolist", steps);
        // The order is appended to the live array, so it appears in the server's next reply.
        data.getAsJsonArray("orders").add(order);
        return order;
    }
}
