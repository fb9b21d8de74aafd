package com.ixronex.app;

import android.Manifest;
import android.app.Activity;

import com.ixronex.app.manger.AppConfigManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the backend and the launcher activity of the manifest; the splash
 * runs on to the home screen, and what the user sees is reported, with a screenshot in
 * target/start.png. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRun.server();
        // The user agreed to the privacy terms and granted the permissions the splash asks for.
        AppConfigManger.getInstance().sethasStartPrivacy(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity splash = AppRun.launch(AppRun.launcherIntent());
        report(splash);
        Activity home = AppRun.next(splash, 20000);
        long end = System.currentTimeMillis() + 4000;
        AppRun.waitUntil(() -> System.currentTimeMillis() > end, 10000);
        report(home);
        AppRun.screenshot(home, new File("target/start.png"));
        System.out.println("screenshot: target/start.png");
    }

    private static void report(Activity activity) {
        System.out.println("on screen: " + activity.getClass().getName());
        System.out.println("texts: " + AppRun.visibleTexts(activity.getWindow().getDecorView()));
    }
}
