/*
 * Launches HomeActivity against the Backend data served by AppRun and checks the screen each tap,
 * link or push leads to. The covered paths are the banner, the shortcut views with and without
 * login, a web link passed through SplashActivity, and the push service and message log. started
 * empties the application's queue of started activities, runs the action, then polls for the next
 * one, so each asserted intent belongs to that action. Every home comes from home() or is added to
 * homes by hand, so tearDown can take it and its fragments off the shared EventBus. Tests that
 * blank homeLayout put the old value back in finally, because the Backend data outlives a test.
 */
package com.ixronex.app.view.homemodule;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.view.accountmodule.CardInfoActivity;
import com.ixronex.app.view.accountmodule.VipCardActivity;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.homemodule.service.PushService;
import com.ixronex.app.view.membermodule.CateListActivity;
import com.ixronex.app.view.membermodule.MineActivity;
import com.ixronex.app.view.membermodule.StoreActivity;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.moviemodule.SelectCityActitity;
import com.ixronex.app.view.othermodule.AppWebViewActivity;
import com.ixronex.app.view.othermodule.ScanActivity;
import com.ixronex.app.view.searchmodule.HomeSearchActivity;
import com.ixronex.app.view.showmodule.ShowListActivity;
import com.ixronex.app.view.startmodule.SplashActivity;
import com.ixronex.app.widget.loopview.AdLoopView;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The banner, the shortcuts, web links into app pages and push messages, each from the home screen
 * the app brings up against the replacement backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {

    /**
     * The shadow of this application holds the queues of started activities and services read
     * below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> homes = new ArrayList<>();

    @Before
    public void setUp() {
        // Called for its effect before any screen starts; the returned server is not kept here.
        AppRun.server();
        AppConfigManger.getInstance().sethasStartPrivacy(true);
        // Granted ahead, so the app's checks for storage, phone state and location pass without a
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Each test begins logged out. The login-gate assertions rely on this, and tests that need
        // a member call AppRun.login themselves.
        MemberManger.getInstance().logout();
    }

    /** Home screens stay registered on the shared EventBus unless they are let go here. */
    @After
    public void tearDown() {
        // Fragments are unregistered before their activity. Each home in the list is handled,
        // including ones from earlier in the same test.
        for (Activity home : homes) {
            for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                EventBus.getDefault().unregister(fragment);
            }
            EventBus.getDefault().unregister(home);
        }
    }

    @Test
    public void bannerSlideOpensItsTargetOrAsksForLogin() {
        Activity home = home();
        View slide = bannerPage(home);
        // Logged out, the slide leads to the login screen.
        assertStarts(LoginOrRegActivity.class, tap(slide));

        AppRun.login();
        // A new home is launched after login; its first slide targets movie 1001.
        home = home();
        Intent detail = tap(bannerPage(home));
        assertStarts(MovieDetailActivity.class, detail);
        assertEquals("1001", detail.getStringExtra("movieid"));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        AppRun.login();
        JsonObject data = Backend.data(AppRun.server());
        JsonElement layout = data.get("homeLayout");
        // An empty homeLayout is used while every section's "more" view is tapped below, so each
        // must be on screen.
        data.add("homeLayout", new JsonPrimitive(""));
        try {
            Activity home = home();
            // The cake text marks the cate section as loaded before any tap.
            AppRun.waitUntil(() -> AppRun.visibleTexts(home.getWindow().getDecorView()).contains("精美蛋糕"), 10000);
            assertEquals(View.VISIBLE, home.findViewById(R.id.tv_search).getVisibility());

            Intent search = tap(home.findViewById(R.id.tv_search));
            assertStarts(HomeSearchActivity.class, search);
            assertEquals("movie", search.getStringExtra("type"));
            assertStarts(VipCardActivity.class, tap(home.findViewById(R.id.tv_conpon)));
            Intent orders = tap(home.findViewById(R.id.tv_order));
            assertStarts(AppWebViewActivity.class, orders);
            // The order list URL carries the member's auth_code as its query.
            assertEquals("https://wx.cinema.example/app/order/movie/list?auth_code="
                    + UserDaoImpl.getInstance().getUser().auth_code, orders.getStringExtra("url"));

            Intent scan = tap(home.findViewById(R.id.tv_scan));
            assertStarts(ScanActivity.class, scan);
            // No scanner runs: the result is put into the captured intent, which is then launched.
            // The last path segment, CP2025, must come back as cardpass.
            scan.putExtra(ScanActivity.INTENT_SCAN_RESULT, "http://wx.cinema.example/coupon/CP2025");
            Intent card = started(() -> AppRun.launch(scan));
            assertStarts(CardInfoActivity.class, card);
            assertEquals("CP2025", card.getStringExtra("cardpass"));

            assertStarts(MineActivity.class, tap(home.findViewById(R.id.imageview_user_header_iamge)));
            assertStarts(SelectCityActitity.class, tap(home.findViewById(R.id.linearLayout_home_location)));
            assertStarts(BuyTicketActivity.class, tap(home.findViewById(R.id.ll_movie_more)));
            assertStarts(ShowListActivity.class, tap(home.findViewById(R.id.ll_show_more)));
            Intent cakes = tap(home.findViewById(R.id.ll_cate_more));
            assertStarts(CateListActivity.class, cakes);
            // The cate and hot sections open with category ids "1" and "2".
            assertEquals("1", cakes.getStringExtra("category_id"));
            Intent hot = tap(home.findViewById(R.id.ll_hot_more));
            assertStarts(StoreActivity.class, hot);
            assertEquals("2", hot.getStringExtra("category_id"));
        } finally {
            // Runs even when an assertion fails, so later tests see the seeded layout.
            data.add("homeLayout", layout);
        }
    }

    @Test
    public void shortcutsAskForLoginExceptTheCityPicker() {
        JsonObject data = Backend.data(AppRun.server());
        JsonElement layout = data.get("homeLayout");
        data.add("homeLayout", new JsonPrimitive(""));
        try {
            Activity home = home();
            AppRun.waitUntil(() -> AppRun.visibleTexts(home.getWindow().getDecorView()).contains("精美蛋糕"), 10000);
            // Logged out, every shortcut in this list leads to login. Only the city picker below
            // opens without it.
            for (int id : new int[]{R.id.tv_search, R.id.tv_conpon, R.id.tv_order, R.id.tv_scan,
                    R.id.imageview_user_header_iamge, R.id.ll_movie_more, R.id.ll_show_more, R.id.ll_cate_more,
                    R.id.ll_hot_more}) {
                assertStarts(LoginOrRegActivity.class, tap(home.findViewById(id)));
            }
            assertStarts(SelectCityActitity.class, tap(home.findViewById(R.id.linearLayout_home_location)));
        } finally {
            data.add("homeLayout", layout);
        }
    }

    @Test
    public void webLinkOpensTheMatchingAppPage() {
        AppRun.login();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wx.cinema.example/movie/detail/1002"))
                .setClass(app, SplashActivity.class);
        // setClass routes the link to the splash; setup runs create, start and resume on it.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, link).setup();
        // The splash hands the link on and closes; the system then destroys it, which stops its countdown.
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        // Waits up to 20 s for the screen the splash starts next.
        Activity home = AppRun.next(splash.get(), 20000);
        // Added by hand since it did not come from home(), so tearDown still unregisters it.
        homes.add(home);
        assertTrue(home instanceof HomeActivity);
        // A one-slot array lets the polling lambda hand the intent out.
        Intent[] detail = new Intent[1];
        AppRun.waitUntil(() -> (detail[0] = shadowOf(app).getNextStartedActivity()) != null, 5000);
        assertStarts(MovieDetailActivity.class, detail[0]);
        assertEquals("1002", detail[0].getStringExtra("movieid"));
    }

    /** Home, with a member logged in, starts the push service: this install's device is kept and bound to the member. */
    @Test
    public void pushRegistersTheDeviceForTheMemberAndLogsAMessage() {
        AppRun.login();
        home();
        Intent push;
        // Skips other started services until the PushService intent comes up.
        do {
            push = shadowOf(app).getNextStartedService();
        } while (!PushService.class.getName().equals(push.getComponent().getClassName()));
        // Robolectric only queues started services, so PushService is built and run here with
        // flags 0 and start id 1.
        Robolectric.buildService(PushService.class, push).create().startCommand(0, 1);
        // The array is the live backend list, so the poll sees devices stored while it waits. It
        // must hold one device already bound to a member.
        JsonArray devices = Backend.data(AppRun.server()).getAsJsonArray("pushDevices");
        AppRun.waitUntil(() -> devices.size() == 1 && devices.get(0).getAsJsonObject().has("memberid"), 10000);
        JsonObject device = devices.get(0).getAsJsonObject();
        assertEquals(JPushInterface.getRegistrationID(app), device.get("regid").getAsString());
        assertEquals("android", device.get("ostype").getAsString());
        // Compared as JsonElements against the first seeded member.
        assertEquals(Backend.data(AppRun.server()).getAsJsonArray("members").get(0).getAsJsonObject().get("id"),
                device.get("memberid"));

        // Cleared so the first "Jpush" entry read below is the one this broadcast produces.
        ShadowLog.clear();
        app.sendBroadcast(new Intent(HomeActivity.MESSAGE_RECEIVED_ACTION)
                .putExtra(HomeActivity.KEY_MESSAGE, "本周末影城会员日")
                .putExtra(HomeActivity.KEY_EXTRAS, "{\"movieid\":\"1001\"}"));
        AppRun.waitUntil(() -> !ShadowLog.getLogsForTag("Jpush").isEmpty(), 5000);
        // The log puts each part on its own line: "message : " and the text, then "extras : " and
        // the raw JSON.
        assertEquals("message : 本周末影城会员日\nextras : {\"movieid\":\"1001\"}\n",
                ShadowLog.getLogsForTag("Jpush").get(0).msg);
    }

    /** The home screen, brought up and loaded (the grid shows once the bottom products are in). */
    private Activity home() {
        Activity home = AppRun.launch(new Intent(app, HomeActivity.class));
        homes.add(home);
        // The pull-to-refresh frame turning visible is taken as the end of loading.
        AppRun.waitUntil(() -> home.findViewById(R.id.ptrFrameLayout).getVisibility() == View.VISIBLE, 10000);
        return home;
    }

    /** The first slide's page, once the slides are in and it is on show. */
    public static View bannerPage(Activity home) {
        AdLoopView banner = home.findViewById(R.id.adLoopView);
        // Polls up to 10 s until the banner holds at least one slide.
        AppRun.waitUntil(() -> banner.getLoopData() != null && !banner.getLoopData().items.isEmpty(), 10000);
        assertEquals("星际远航 热映中", banner.getLoopData().items.get(0).descText);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The banner turns its pages by itself: wait for the first slide to come round.
        AppRun.waitUntil(() -> pager.getCurrentItem() == 0 && pager.getScrollX() == 0, 10000);
        // The pager also keeps neighbouring pages as children. While scrollX is 0, the child whose
        // left edge is 0 is the one on show.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == 0) {
                return pager.getChildAt(i);
            }
        }
        // No child sits at the left edge, so no slide is on show.
        throw new AssertionError("no banner page on show");
    }

    private Intent tap(View view) {
        return started(view::performClick);
    }

    /** The screen the action starts (from the home screen or, for the login gate, the application). */
    private Intent started(Runnable action) {
        // Empties the queue so an older start cannot be taken for this action's result.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop screens started before the action
        }
        action.run();
        Intent[] next = new Intent[1];
        // Polls up to 5 s; the result stays null if nothing was started in time.
        AppRun.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    private static void assertStarts(Class<? extends Activity> screen, Intent intent) {
        // Compares class names, since the intents name their target by component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
