/*
 * Drives the pay-password setting screen and the forgot-password screen against the store that
 * AccountScreens reads. login(payPassword) rewrites the seeded member's paypass and haspaypass
 * before AppRun.login, so each test picks whether the member starts with a pay password: setting
 * tests start with none, reset tests with "111111". Input is typed with fill or forget and
 * submitted; submitShows and resetShows check a refusal as a toast with the screen still open.
 * Tests without network set the active NetworkInfo to null, and tearDown puts back the one
 * captured at construction and closes every controller that start() built.
 */
package com.ixronex.app.view.accountmodule;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.membermodule.MineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.ixronex.app.view.accountmodule.AccountScreens.data;
import static com.ixronex.app.view.accountmodule.AccountScreens.member;
import static com.ixronex.app.view.accountmodule.AccountScreens.started;
import static com.ixronex.app.view.accountmodule.AccountScreens.tap;
import static com.ixronex.app.view.accountmodule.AccountScreens.type;
import static com.ixronex.app.view.accountmodule.AccountScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Setting the pay password with an SMS code, and resetting a forgotten one, with their input
 * checks.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured when the test instance is built, before any test nulls it, so tearDown can restore
     * it.
     */
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // Logging in is left to each test, because the member's pay password must be written
        // before login.
        AppRun.server();
    }

    @After
    public void tearDown() {
        shadowOf(connectivity).setActiveNetworkInfo(network);
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void mineRowSetsThePayPasswordWithTheSmsCode() {
        login(null);
        Activity mine = start(MineActivity.class);
        tap(mine, R.id.relativeLayout_mine_password);
        Activity setting = AppRun.launch(started(mine, PayPasswordSettingActivity.class));
        // With haspaypass false, the old-password block stays hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.linearLayout_old_pwd_container).getVisibility());
        tap(setting, R.id.textView_send_verify_code);
        waitForToast("发送验证码成功，请注意查收！");
        // The code is read from the store's smsCode after the send, so it matches what the server
        // expects.
        fill(setting, "246810", "246810", data().get("smsCode").getAsString());
        tap(setting, R.id.btn_submit);
        waitForToast("保存支付密码成功！");
        assertTrue(setting.isFinishing());
        assertEquals("246810", member().get("paypass").getAsString());
        assertTrue(member().get("haspaypass").getAsBoolean());
    }

    @Test
    public void settingWithoutNetworkSaysSo() {
        Activity setting = settingScreen();
        // The network is cut only after the screen is up, so only the submit runs without it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fill(setting, "246810", "246810", "123456");
        submitShows(setting, "网络有点问题，稍后再试");
    }

    @Test
    public void settingAnEmptyPasswordIsRefused() {
        Activity setting = settingScreen();
        // The code is filled in, so the refusal comes from the empty password alone.
        fill(setting, "", "", "123456");
        submitShows(setting, "请输入支付密码");
    }

    @Test
    public void settingAMismatchedConfirmationIsRefused() {
        Activity setting = settingScreen();
        fill(setting, "246810", "246811", "123456");
        submitShows(setting, "确认密码与支付密码不一致");
    }

    @Test
    public void settingWithoutTheCodeIsRefused() {
        Activity setting = settingScreen();
        fill(setting, "246810", "246810", "");
        submitShows(setting, "请输入验证码");
    }

    @Test
    public void settingWithAWrongCodeGetsTheServersAnswer() {
        Activity setting = settingScreen();
        tap(setting, R.id.textView_send_verify_code);
        waitForToast("发送验证码成功，请注意查收！");
        // "000000" passes the screen's own checks and is refused by the server.
        fill(setting, "246810", "246810", "000000");
        submitShows(setting, "验证码错误");
    }

    @Test
    public void forgotLinkResetsThePayPasswordWithTheSmsCode() {
        // The member starts with "111111", the case in which the setting screen offers the forgot
        // link.
        login("111111");
        Activity setting = start(PayPasswordSettingActivity.class);
        tap(setting, R.id.textView_forget_pay_pwd);
        Activity forget = AppRun.launch(started(setting, ForgetPayPasswordActivity.class));
        // Opening the forgot screen finishes the setting screen.
        assertTrue(setting.isFinishing());
        tap(forget, R.id.textView_send_verify_code);
        waitForToast("发送验证码成功，请注意查收！");
        // forget takes the code first, unlike fill, which takes it last.
        forget(forget, data().get("smsCode").getAsString(), "abc123", "abc123");
        tap(forget, "确定");
        waitForToast("支付密码修改成功");
        assertTrue(forget.isFinishing());
        assertEquals("abc123", member().get("paypass").getAsString());
    }

    @Test
    public void resetWithoutNetworkSaysSo() {
        Activity forget = forgetScreen();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        forget(forget, "123456", "abc123", "abc123");
        resetShows(forget, "网络有点问题，稍后再试");
    }

    @Test
    public void resetWithoutTheCodeIsRefused() {
        Activity forget = forgetScreen();
        forget(forget, "", "abc123", "abc123");
        resetShows(forget, "请输入验证码");
    }

    @Test
    public void resetWithoutANewPasswordIsRefused() {
        Activity forget = forgetScreen();
        forget(forget, "123456", "", "");
        resetShows(forget, "请输入新密码");
    }

    @Test
    public void resetWithAnInvalidPasswordIsRefused() {
        Activity forget = forgetScreen();
        // Two characters are refused as invalid, while "abc123" is accepted in the reset that
        // succeeds.
        forget(forget, "123456", "12", "12");
        resetShows(forget, "新密码无效");
    }

    @Test
    public void resetWithAMismatchedConfirmationIsRefused() {
        Activity forget = forgetScreen();
        forget(forget, "123456", "abc123", "abc124");
        resetShows(forget, "两次输入的密码不一致");
    }

    /** Logs the seeded member in with this pay password, or none. */
    private void login(String payPassword) {
        // paypass is removed first, so login(null) leaves none; haspaypass is always written, e.g.
        // login("111111") stores paypass "111111" with haspaypass true.
        member().remove("paypass");
        if (payPassword != null) {
            member().addProperty("paypass", payPassword);
        }
        member().addProperty("haspaypass", payPassword != null);
        AppRun.login();
    }

    private Activity settingScreen() {
        login(null);
        return start(PayPasswordSettingActivity.class);
    }

    private Activity forgetScreen() {
        login("111111");
        return start(ForgetPayPasswordActivity.class);
    }

    /**
     * Argument order: new password, confirmation, code.
     */
    private static void fill(Activity setting, String password, String confirmation, String code) {
        type(setting, R.id.editText_new_password, password);
        type(setting, R.id.editText_confirm_new_password, confirmation);
        type(setting, R.id.editText_send_verify_code, code);
    }

    /**
     * Argument order: code, new password, confirmation.
     */
    private static void forget(Activity forget, String code, String password, String confirmation) {
        type(forget, R.id.editText_send_verify_code, code);
        type(forget, R.id.editText_new_password, password);
        type(forget, R.id.editText_confirm_new_password, confirmation);
    }

    private static void submitShows(Activity setting, String message) {
        tap(setting, R.id.btn_submit);
        waitForToast(message);
        // A refused submit must leave the screen open.
        assertFalse(setting.isFinishing());
    }

    private static void resetShows(Activity forget, String message) {
        tap(forget, "确定");
        waitForToast(message);
        assertFalse(forget.isFinishing());
    }

    private Activity start(Class<? extends Activity> type) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, new Intent(app, type));
        // Recorded before setup(), so tearDown closes it even if creating the screen fails.
        controllers.add(controller);
        return controller.setup().get();
    }
}
