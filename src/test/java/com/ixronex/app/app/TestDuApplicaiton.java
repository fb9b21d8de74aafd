package com.ixronex.app.app;

import com.facebook.soloader.SoLoader;

/**
 * The app's Application under Robolectric: Fresco's native loader has no libraries to load here.
 */
public class TestDuApplicaiton extends DuApplicaiton {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
