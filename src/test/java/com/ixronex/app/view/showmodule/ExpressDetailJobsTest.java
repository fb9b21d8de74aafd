package com.ixronex.app.view.showmodule;

import android.app.Activity;
import android.content.Intent;

import com.ixronex.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * The delivery of posted show tickets. Only the order lists (which nothing starts) open it, so it
 * opens here by the intent its luach builds.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressDetailJobsTest {

    private ShowScreens screens;

    @Before
    public void setUp() {
        screens = new ShowScreens();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    /** A posted order's tracking steps, newest first. */
    @Test
    public void deliveryStepsOfAPostedOrder() {
        screens.addOrder("D202601100002", "paid");
        Activity express = screens.launch(new Intent(ShowScreens.APP, ExpressDetailActivity.class)
                .putExtra("tradeno", "D202601100002"));
        ShowScreens.waitForText(express, "已签收");
        assertTrue(ShowScreens.texts(express).containsAll(java.util.List.of(
                "2026-01-12 09:00", "已签收", "2026-01-11 18:00", "运输中")));
        express.findViewById(R.id.rl_express_detail).performClick();
        assertTrue(express.isFinishing());
    }
}
