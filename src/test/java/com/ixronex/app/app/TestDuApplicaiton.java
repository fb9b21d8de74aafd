package com.ixronex.app.app;

import com.facebook.soloader.SoLoader;
import com.ixronex.app.AppRun;

/**
 * The app's Application under Robolectric: Fresco's native loader has no libraries to load here.
 * Each test gets a new Application, and the backend's seed data with it.
 */
public class TestDuApplicaiton extends DuApplicaiton {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        AppRun.resetServer();
        super.onCreate();
    }
}
