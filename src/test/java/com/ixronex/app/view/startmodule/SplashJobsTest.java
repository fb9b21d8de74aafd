/*
 * Checks how the splash screen starts: the countdown and its skip, an ad tap by a guest and then
 * by a member, a store with no ad, a deep link, both answers to the privacy consent, denied
 * permissions and a lost network. Each screen is built through launch, which records its
 * Robolectric controller so that tearDown can pause, stop and destroy every one. tearDown also
 * removes the sticky WebSkipAppEvent and logs out, because both outlive a test. startSplash
 * prepares the server, the privacy flag and two granted permissions, then launches from the
 * launcher intent or from a view link. Screens the splash starts are mostly checked as intents on
 * its shadow and are only run where launch opens them.
 */
package com.ixronex.app.view.startmodule;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.event.WebSkipAppEvent;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.moviemodule.CinemaDetailActivity;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start, the splash ad, the deep link and the first-run privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    /**
     * Holds one controller per launched activity, in launch order.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        // Destroying the splash cancels its countdown timer; the link event and the login are shared state.
        for (ActivityController<? extends Activity> c : controllers) {
            // setup left each activity resumed, so the activities are taken back down in lifecycle
            // order: pause, stop, destroy.
            c.pause().stop().destroy();
        }
        EventBus.getDefault().removeStickyEvent(WebSkipAppEvent.class);
        MemberManger.getInstance().logout();
    }

    @Test
    public void startShowsCountdownAndSkipGoesHome() {
        Activity splash = startSplash(true, null);
        TextView time = splash.findViewById(R.id.textView_splash_time);
        // The pattern needs exactly one digit before 秒 跳过, and the wait allows up to 15000 for the
        // countdown to show.
        AppRun.waitUntil(() -> time.getText().toString().matches("\\d秒 跳过"), 15000);
        // Nothing has been started yet, so the splash is still waiting on its countdown.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        time.performClick();
        // getNextStartedActivity consumes the intent it returns. The skip goes to home and
        // finishes the splash.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnSplashAdAsksAGuestToLogInAndOpensAMembersMovie() {
        Intent login = tapSplashAd();
        // A guest gets the login screen over home, as from the home banner, not a movie that needs a member.
        assertEquals(LoginOrRegActivity.class.getName(), login.getComponent().getClassName());
        // Launching the login intent shows that it can be set up and stays open.
        assertFalse(launch(login).isFinishing());

        // The same splash and ad flow is run again, this time with a member logged in.
        AppRun.login();
        Intent detail = tapSplashAd();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("movieid"));
        Activity movie = launch(detail);
        AppRun.waitUntil(() -> AppRun.visibleTexts(movie.getWindow().getDecorView()).contains("星际远航"), 15000);
    }

    /** Taps the splash's single ad; returns the screen started over home (the started screens come back last first). */
    private Intent tapSplashAd() {
        Activity splash = startSplash(true, null);
        android.view.View ad = splash.findViewById(R.id.splash_simpeDraweeView);
        // The ad view getting a click listener is taken as the sign that the ad has loaded.
        AppRun.waitUntil(ad::hasOnClickListeners, 15000);
        ad.performClick();
        // The first call returns the screen started after home, and the second returns home
        // itself, because each call consumes one intent.
        Intent target = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return target;
    }

    @Test
    public void noSplashAdGoesHomeWithoutCountdown() {
        JsonObject data = Backend.data(AppRun.server());
        // Changes the first slide in the live store to type none. The finally block sets it back
        // to splashscreen so later tests see an ad again.
        JsonObject splashSlide = data.getAsJsonArray("slides").get(0).getAsJsonObject();
        splashSlide.addProperty("type", "none");
        try {
            Activity splash = startSplash(true, null);
            // With no ad, home is started without any tap, so the test only waits for the start.
            AppRun.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 15000);
            assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // An empty countdown text shows that no countdown ran.
            assertEquals("", ((TextView) splash.findViewById(R.id.textView_splash_time)).getText().toString());
        } finally {
            splashSlide.addProperty("type", "splashscreen");
        }
    }

    @Test
    public void deepLinkAsksLoginFirstThenOpensCinema() {
        // The link carries cinemaid 101 and movieid 1001 and is sent to the splash as an
        // ACTION_VIEW intent.
        Uri link = Uri.parse("https://ixronex.example/mlink/opilist?cinemaid=101&movieid=1001");
        Activity splash = startSplash(true, link);
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginOrRegActivity.class.getName(), login.getComponent().getClassName());
        // LoginOrRegActivity.luach(ctx, routeKey, true) passes on only the link flag, not the key.
        assertTrue(login.getBooleanExtra("frommlikkey", false));
        assertTrue(splash.isFinishing());

        AppRun.login();
        // With a member logged in, the same link goes straight to the cinema. Both ids pass on as
        // strings, and isfrommlink is set.
        Intent cinema = shadowOf(startSplash(true, link)).getNextStartedActivity();
        assertEquals(CinemaDetailActivity.class.getName(), cinema.getComponent().getClassName());
        assertEquals("101", cinema.getStringExtra("cinemaid"));
        assertEquals("1001", cinema.getStringExtra("movieid"));
        assertTrue(cinema.getBooleanExtra("isfrommlink", false));
    }

    @Test
    public void firstRunAgreeingToPrivacyLetsTheSplashGoOn() {
        Activity splash = startSplash(false, null);
        // The consent screen is started for a result, so the test takes it from the for-result
        // queue and hands the privacy screen's result code back by hand.
        ShadowActivity.IntentForResult asked = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PrivacyActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity privacy = launch(asked.intent);
        privacy.findViewById(R.id.button_agree).performClick();
        assertTrue(privacy.isFinishing());
        // Agreeing stores the flag before the result ever reaches the splash.
        assertTrue(AppConfigManger.getInstance().hasStartPrivacy());
        // receiveResult delivers the code to the splash's onActivityResult with null data.
        shadowOf(splash).receiveResult(asked.intent, shadowOf(privacy).getResultCode(), null);
        TextView time = splash.findViewById(R.id.textView_splash_time);
        // The countdown starting after the result shows that the splash went on.
        AppRun.waitUntil(() -> time.getText().toString().endsWith("秒 跳过"), 15000);
    }

    @Test
    public void firstRunDecliningPrivacyClosesTheSplash() {
        Activity splash = startSplash(false, null);
        ShadowActivity.IntentForResult asked = shadowOf(splash).getNextStartedActivityForResult();
        Activity privacy = launch(asked.intent);
        privacy.findViewById(R.id.button_disagree).performClick();
        shadowOf(splash).receiveResult(asked.intent, shadowOf(privacy).getResultCode(), null);
        assertTrue(splash.isFinishing());
        // Declining leaves the stored flag false, so the next start asks again.
        assertFalse(AppConfigManger.getInstance().hasStartPrivacy());
    }

    @Test
    public void deniedPermissionsShowTheDialogAndGoNowhere() {
        // The server is started without startSplash, so no permissions are granted before the
        // splash asks for them.
        AppRun.server();
        AppConfigManger.getInstance().sethasStartPrivacy(true);
        Activity splash = launch(AppRun.launcherIntent());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Robolectric records a permission request as a started intent with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Builds one PERMISSION_DENIED entry for each requested permission and delivers them with
        // the recorded request code.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppRun.visibleTexts(dialog.getWindow().getDecorView()).contains("拒绝权限将使本应用无法正常工作"));
        // Moves the main looper on by 10 seconds, so any delayed navigation would have run; the
        // assertion below checks that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Starts the splash as a user who granted the permissions (and agreed, if said) would, from the launcher or a link. */
    @Test
    public void noNetworkShowsTheToastAndGoesNowhere() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app's connectivity check sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = startSplash(true, null);
        // The toast is read straight after launch, with no wait.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Sets the privacy flag before the launch, because the splash reads it while it starts.
     */
    private Activity startSplash(boolean agreed, Uri link) {
        AppRun.server();
        AppConfigManger.getInstance().sethasStartPrivacy(agreed);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Uses the launcher intent, or else a VIEW intent for the link aimed explicitly at
        // SplashActivity.
        Intent intent = link == null ? AppRun.launcherIntent()
                : new Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return launch(intent);
    }

    private Activity launch(Intent intent) {
        try {
            // The activity class is loaded from the intent's component name, so the intent must
            // name a component. setup takes the activity through create, start, resume and
            // visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            controllers.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is wrapped so that callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
