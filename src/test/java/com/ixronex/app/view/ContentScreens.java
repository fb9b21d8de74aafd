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

    @After
    public void tearDown() {
        ContentRun.close();
    }
}
