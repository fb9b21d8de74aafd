package com.ixronex.app.app;

import com.facebook.soloader.SoLoader;
import com.ixronex.app.AppRun;

/**
 * The app's Application under Robolectric: Fresco's native loader has no libraries to load here.
 * Each test gets a new Application, and the backend's seed data with it, and a new default
 * EventBus: screens of earlier tests, never destroyed, would otherwise still take the events and
 * call the backend with their auth codes, which the reset drops (401: a login screen, 请先登录).
 */
public class TestDuApplicaiton extends DuApplicaiton {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        AppRun.resetServer();
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
