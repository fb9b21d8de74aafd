/*
 * Checks the member centre of a logged-in member, reached as a user reaches it: the splash
 * screen's skip button leads to the home screen, and the avatar tap there leads to MineActivity.
 * setUp calls AppRun.server, sets the privacy flag, grants permissions and logs in before any
 * screen opens. mineIntent and shownMember then give each test a centre showing the test member.
 * Screens.tap returns the intent a click starts, which is compared with the expected screen.
 * tearDown undoes two kinds of state that outlive a test: the JVM default time zone that
 * serviceHour moves, and the EventBus registrations of every home screen and its fragments.
 */
package com.ixronex.app.view.membermodule;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.view.accountmodule.PayPasswordSettingActivity;
import com.ixronex.app.view.accountmodule.VipCardActivity;
import com.ixronex.app.view.authmodule.LoginOrRegActivity;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.othermodule.AppWebViewActivity;
import com.ixronex.app.view.othermodule.ProblemsActivity;
import com.ixronex.app.view.othermodule.SettingActivity;
import com.ixronex.app.view.showmodule.SelectAddressActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static com.ixronex.app.view.membermodule.Screens.assertStarts;
import static com.ixronex.app.view.membermodule.Screens.rightButton;
import static com.ixronex.app.view.membermodule.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member centre: MineActivity opened from the home screen's avatar, its entries, the
 * customer-service call and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * The Robolectric application, whose shadow grants permissions and records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every home screen launched by mineIntent, kept so tearDown can remove it and its fragments
     * from the default EventBus.
     */
    private final List<Activity> homes = new ArrayList<>();
    /**
     * Default time zone read when JUnit creates the test instance, before any serviceHour call,
     * and restored in tearDown.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        AppRun.server();
        AppConfigManger.getInstance().sethasStartPrivacy(true);
        // Storage, phone-state and location permissions are granted up front, so the screens
        // opened later find them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppRun.login();
    }

    @After
    public void tearDown() {
        // serviceHour changes the default for the whole JVM, so later tests would see a shifted
        // local hour without this reset.
        TimeZone.setDefault(zone);
        for (Activity home : homes) {
            // Each home screen's fragments are unregistered before the home screen itself.
            for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                EventBus.getDefault().unregister(fragment);
            }
            EventBus.getDefault().unregister(home);
        }
    }

    @Test
    public void mineShowsTheMemberAndOpensItsEntries() {
        Activity mine = mine();
        assertTrue(AppRun.visibleTexts(mine.getWindow().getDecorView()).contains("个人中心"));

        // The order entry starts a web view whose url extra must end with the movie order path
        // followed by the logged-in user's auth_code.
        Intent orders = tap(mine.findViewById(R.id.relativeLayout_mine_order));
        assertEquals(AppWebViewActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getStringExtra("url").endsWith("/order/movie/list?auth_code="
                + UserDaoImpl.getInstance().getUser().auth_code));
        assertStarts(VipCardActivity.class, tap(mine.findViewById(R.id.relativeLayout_mine_vip)));
        assertStarts(PayPasswordSettingActivity.class, tap(mine.findViewById(R.id.relativeLayout_mine_password)));
        assertStarts(SelectAddressActivity.class, tap(mine.findViewById(R.id.relativeLayout_mine_address)));
        assertStarts(ProblemsActivity.class, tap(mine.findViewById(R.id.view_feed_back)));
        // Settings is opened by the toolbar's right-hand button, not by a row.
        assertStarts(SettingActivity.class, tap(rightButton(mine.findViewById(R.id.toolbar))));

        // Ten o'clock local time is inside the 09:00~21:00 service hours, so the contact row must
        // open the call dialog rather than a toast.
        serviceHour(10);
        mine.findViewById(R.id.view_contact).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("400-000-0000", ((TextView) call.findViewById(R.id.textView_call_title)).getText().toString());
        // Confirming must start a dial intent for the number the dialog shows; ACTION_DIAL opens
        // the dialer and does not place the call.
        Intent dial = tap(call.findViewById(R.id.textView_call));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void serviceCallOutsideServiceHoursOnlyTellsTheHours() {
        Activity mine = mine();
        // Twenty-two o'clock is after 21:00, outside the service hours.
        serviceHour(22);
        // Read before the click, so the last assertion proves that only a toast appeared and no
        // new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        mine.findViewById(R.id.view_contact).performClick();
        assertEquals("嘟电影客服服务时间：09:00~21:00", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void logOutAfterConfirmingOpensTheLoginScreen() {
        Activity mine = mine();
        // After showing the member, the centre stores the member anew (MemberManger.updateUserInfo):
        // that call comes back before the user logs out.
        long settled = System.currentTimeMillis() + 500;
        AppRun.waitUntil(() -> System.currentTimeMillis() > settled, 2000);
        mine.findViewById(R.id.button_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("真的要退出吗？", ((TextView) confirm.findViewById(R.id.textview_msg)).getText().toString());
        // The right button confirms the logout, and tap returns the intent that confirmation
        // starts.
        Intent login = tap(confirm.findViewById(R.id.button_right));
        assertStarts(LoginOrRegActivity.class, login);
        // Logging out must clear the stored user, end the member session and close the centre.
        assertNull(UserDaoImpl.getInstance().getUser());
        assertFalse(MemberManger.getInstance().hasLogin());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void loggedOutOnResumeLeavesForHome() {
        // A controller is used instead of AppRun.launch so the test can drive pause and resume
        // itself; setup takes the activity to the resumed state.
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class, mineIntent()).setup();
        shownMember(controller.get());
        // Drops activities started so far, so the next started activity read below is the one
        // caused by resuming.
        shadowOf(app).clearNextStartedActivities();
        // The logout happens while the screen is open, so the pause and resume that follow make
        // onResume find no member.
        MemberManger.getInstance().logout();
        controller.pause().resume();
        assertStarts(HomeActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }

    /** The member centre as the home screen's avatar opens it, once the member's info is shown. */
    private Activity mine() {
        return shownMember(AppRun.launch(mineIntent()));
    }

    /** From the splash (which loads the app's constants) through its skip button to the home screen's avatar. */
    private Intent mineIntent() {
        // The test waits up to 15 seconds for the skip text to end with 秒 跳过 before tapping it.
        Activity splash = AppRun.launch(AppRun.launcherIntent());
        TextView skip = splash.findViewById(R.id.textView_splash_time);
        AppRun.waitUntil(() -> skip.getText().toString().endsWith("秒 跳过"), 15000);
        Activity home = AppRun.launch(tap(skip));
        // Recorded at once, so tearDown unregisters the home screen even if a later wait fails.
        homes.add(home);
        // The avatar is tapped only after the ptrFrameLayout view becomes visible.
        AppRun.waitUntil(() -> home.findViewById(R.id.ptrFrameLayout).getVisibility() == View.VISIBLE, 10000);
        Intent intent = tap(home.findViewById(R.id.imageview_user_header_iamge));
        assertStarts(MineActivity.class, intent);
        // Returned without being launched, so the caller decides how MineActivity is started.
        return intent;
    }

    private static Activity shownMember(Activity mine) {
        // Waits up to 10 seconds for the title to read 测试用户, the test member's name, which marks
        // the member's info as shown.
        AppRun.waitUntil(() -> "测试用户".equals(((TextView) mine.findViewById(R.id.textview_title)).getText().toString()),
                10000);
        return mine;
    }

    /** Moves the default time zone so that the local hour is the one given. */
    private static void serviceHour(int hour) {
        // Finds the UTC offset that gives the wanted hour and folds it into the range -11 to +12.
        // At 15:00 UTC, hour 10 gives (10-15+24)%24 = 19, which is above 12 and so becomes -5, and
        // GMT-5 makes the local time 10:00. Hour 22 at 15:00 UTC gives 7, kept as GMT+7.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = (hour - utcHour + 24) % 24;
        if (offset > 12) {
            offset -= 24;
        }
        // %+d always writes a sign, giving IDs such as GMT+7, GMT-5 or GMT+0.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

}
