package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.domain.datasource.MovieDataRepository;
import com.ixronex.app.view.moviemodule.CinemaDetailActivity;
import com.ixronex.app.view.moviemodule.MovieScreens;
import com.ixronex.app.view.moviemodule.MovieSeatTablePxActivity;
import com.ixronex.app.widget.SeatTable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

/**
 * What the ticket and order tests share: the seat screen of a showtime as the showtime list's buy
 * button opens it, a tap on a seat, a tap on a text, and the member's orders in the backend.
 */
public final class TicketRun {

    /** The showtime with two hall sections and price areas. */
    public static final String OPIID = "50001";

    private TicketRun() {
    }

    public static JsonObject seed() {
        return Backend.data(AppRun.server());
    }

    /** The seat screen of the showtime as the cinema screen's buy button starts it, with its seat map. */
    public static ActivityController<MovieSeatTablePxActivity> seatScreen(String opiid) {
        ActivityController<MovieSeatTablePxActivity> controller = seatScreenLoading(opiid);
        waitForSeats(controller.get());
        return controller;
    }

    /** Waits for the seat table to get the seat map it asked for. */
    public static void waitForSeats(MovieSeatTablePxActivity activity) {
        AppRun.waitUntil(() -> hasSeats(activity.seatTableView), 10000);
    }

    /** The seat screen as started, before its seat map arrives. */
    public static ActivityController<MovieSeatTablePxActivity> seatScreenLoading(String opiid) {
        return Robolectric.buildActivity(MovieSeatTablePxActivity.class, showtimeButton(opiid)).setup();
    }

    /**
     * What the showtime's buy button (PaipanListAdapter) starts on the screen of its cinema and
     * movie, which opens on the showtime's day (its first).
     */
    public static Intent showtimeButton(String opiid) {
        JsonObject opi = null;
        for (JsonElement each : seed().getAsJsonArray("opis")) {
            opi = each.getAsJsonObject().get("opiid").getAsString().equals(opiid) ? each.getAsJsonObject() : opi;
        }
        Activity cinema = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), CinemaDetailActivity.class)
                .putExtra("cinemaid", opi.get("cinemaid").getAsString()).putExtra("movieid", opi.get("movieid").getAsString()));
        String room = "    " + opi.get("roomname").getAsString();
        MovieScreens.scrollTo(cinema.findViewById(com.ixronex.app.R.id.recyclerview), room);
        View row = MovieScreens.row(cinema.getWindow().getDecorView(), room);
        return MallRun.started(() -> row.findViewById(com.ixronex.app.R.id.textView_buy_ticket).performClick());
    }

    private static boolean hasSeats(SeatTable table) {
        try {
            java.lang.reflect.Field row = SeatTable.class.getDeclaredField("row");
            row.setAccessible(true);
            return row.getInt(table) > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger's tap on the seat in the 1-based row and column, where the table shows it. */
    public static void tapSeat(SeatTable table, int row, int column, int rows, int columns) {
        float density = table.getResources().getDisplayMetrics().density;
        float size = Math.min((table.getWidth() - 48 * density) / columns, (table.getHeight() - 30 * density) / rows);
        size = Math.min(size, 40 * density);
        float x = (table.getWidth() - size * columns) / 2f + (column - 0.5f) * size;
        float y = 30 * density + (row - 0.5f) * size;
        long now = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.waitUntil(() -> true, 100);
    }

    /** Clicks the shown text's view, or the nearest clickable view around it. */
    public static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppRun.visibleTexts(activity.getWindow().getDecorView()));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The message of the dialog shown last. */
    public static String dialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(com.ixronex.app.R.id.textview_msg)).getText().toString();
    }

    /** Whether the dialog shown last is showing with this message. */
    public static boolean dialogShows(String message) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(com.ixronex.app.R.id.textview_msg) != null
                && message.equals(dialogMessage());
    }

    /** Clicks a button (R.id.button_left / button_right) of the dialog shown last. */
    public static void clickDialog(int button) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(button).performClick();
        AppRun.waitUntil(() -> true, 100);
    }

    /** The backend's orders of the seeded member. */
    public static List<JsonObject> orders() {
        List<JsonObject> orders = new ArrayList<>();
        if (seed().has("orders")) {
            for (JsonElement order : seed().getAsJsonArray("orders")) {
                if (order.getAsJsonObject().get("memberid").getAsInt() == 1) {
                    orders.add(order.getAsJsonObject());
                }
            }
        }
        return orders;
    }

    public static String authCode() {
        return UserDaoImpl.getInstance().getUser().auth_code;
    }

    /** An unpaid order for seats of row A of showtime 50002 (47 yuan a seat with its fee: the movie area's price 45 and the seat map's fee 2), as the order screen creates it. */
    public static String order(int... columns) {
        StringBuilder ids = new StringBuilder();
        for (int column : columns) {
            ids.append(ids.length() == 0 ? "" : "|").append("50002-1-1-").append(column);
        }
        return MovieDataRepository.getInstance().getTradeno("50002", authCode(), ids.toString(), "", "13800138000",
                null, null, "91001", "").blockingFirst().getTradeno();
    }

    public static JsonObject stored(String tradeno) {
        for (JsonObject order : TicketRun.orders()) {
            if (order.get("tradeno").getAsString().equals(tradeno)) {
                return order;
            }
        }
        return null;
    }

    /** The seeded member logged in, with no orders: answers the member's data in the backend. */
    public static JsonObject loggedInWithoutOrders() {
        AppRun.server();
        AppRun.login();
        clearOrders();
        return seed().getAsJsonArray("members").get(0).getAsJsonObject();
    }

    /** Forgets every order, so that each test starts without an unpaid one. */
    public static void clearOrders() {
        seed().add("orders", new JsonArray());
    }
}
