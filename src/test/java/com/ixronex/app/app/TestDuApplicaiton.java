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
        newEventBus();
        super.onCreate();
    }

    /**
     * A new default EventBus too: screens of earlier tests, never destroyed, stay subscribed to the
     * old one (an order screen's BindCardEvent reload, with that test's auth code, got 401 and
     * opened the login screen in a later test).
     */
    private static void newEventBus() {
        try {
            java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
