package com.ixronex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixronex.app.domain.datasource.UserDataRepository;
import com.ixronex.app.manger.LoginCallBck;
import com.ixronex.app.manger.MemberManger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import server.Backend;
import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the replacement backend, as a user would: the start
 * command and the job tests go through it.
 */
public final class AppRun {

    private static BackendServer server;

    private AppRun() {
    }

    /**
     * Starts the backend once and points the app at it.
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = new BackendServer(0);
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox (a test's @Config) has its own server: the app calls this one.
        System.setProperty("ixronex.baseUrl", server.baseUrl());
        return server;
    }

    /**
     * Gives the next test the backend's seed data again (the test Application calls it, once a test).
     */
    public static synchronized void resetServer() {
        if (server != null) {
            Backend.reset(server);
        }
    }

    /**
     * Logs the seeded member in as the one-tap login does: the token for an auth code, then the
     * member's profile stored by MemberManger.
     */
    public static void login() {
        // A member refresh the last test left under way would store that test's member, with an
        // auth code the backend's reset dropped, over this login.
        MemberManger.getInstance().cancelRequest();
        String authCode = UserDataRepository.getInstance()
                .jydllogin("", JVerificationInterface.TEST_LOGIN_TOKEN).blockingFirst().getAuth_code();
        final String[] result = new String[1];
        MemberManger.getInstance().getUserInfo(authCode, new LoginCallBck() {
            @Override
            public void onSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onError(String msg) {
                result[0] = msg;
            }
        });
        waitUntil(() -> result[0] != null, 10000);
        if (!"ok".equals(result[0])) {
            throw new AssertionError("login failed: " + result[0]);
        }
    }

    /**
     * Lets the main thread, the app's timers and its network calls run until the condition holds.
     */
    public static void waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMillis + " ms");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the activity to start another screen and brings that screen up.
     */
    public static Activity next(Activity from, long timeoutMillis) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMillis);
        return launch(started[0]);
    }

    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The launcher intent of the manifest.
     */
    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
