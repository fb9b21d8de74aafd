package com.ixronex.app.view;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the content screens' job tests: each test starts logged in with the backend's data at
 * hand, and lets its screens go at the end.
 */
public abstract class ContentScreens {

    protected JsonObject data;

    @Before
    public void setUp() {
        data = ContentRun.start(true);
    }

    /** How many items of the data's list key have this value in field. */
    protected int count(String key, String field, int value) {
        int count = 0;
        for (com.google.gson.JsonElement item : data.getAsJsonArray(key)) {
            count += item.getAsJsonObject().get(field).getAsInt() == value ? 1 : 0;
        }
        return count;
    }

    /** Taps the view until the backend holds what the tap does (its listener comes with a late reply). */
    protected static void tapUntil(android.view.View view, java.util.function.BooleanSupplier done) {
        com.ixronex.app.AppRun.waitUntil(() -> {
            if (done.getAsBoolean()) {
                return true;
            }
            view.performClick();
            return false;
        }, 5000);
    }

    @After
    public void tearDown() {
        ContentRun.close();
    }
}
