/*
 * Drives the password-change screen through the AuthScreens helpers against the store's data. Each
 * test logs in, reads the member's current password from seed, fills the three password fields on
 * a newly opened screen and taps the toolbar's save text. A success must finish the screen and
 * change the stored password. Every refusal goes through refused, which needs the message shown,
 * the screen still open and the stored password unchanged. JUnit runs the base class's keepStore
 * before setUp, so seed is already loaded when the old password is read.
 */
package com.ixronex.app.view.accountmodule;

import android.app.Activity;
import android.content.Intent;

import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.authmodule.AuthScreens;
import com.ixronex.app.view.authmodule.ForgetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixronex.app.view.authmodule.AuthScreens.password;
import static com.ixronex.app.view.authmodule.AuthScreens.started;
import static com.ixronex.app.view.authmodule.AuthScreens.tap;
import static com.ixronex.app.view.authmodule.AuthScreens.type;
import static com.ixronex.app.view.authmodule.AuthScreens.waitForMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The logged-in member changes the login password on ResetPwdActivity, opened by its own intent as
 * nothing starts it; then its checks.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdJobsTest extends AuthScreens {

    private static final String MOBILE = "13800138000";

    private String oldPassword;

    @Before
    public void setUp() {
        AppRun.login();
        // Taken once per test before any save, because refused compares the store against this
        // value.
        oldPassword = password(seed, MOBILE);
    }

    /** Old, new and confirmed password, then "保存"; the link goes to the forgotten password. */
    @Test
    public void loginPasswordIsChanged() {
        Activity reset = fill(oldPassword, "xyz789", "xyz789");
        save(reset);
        waitForMessage(reset, "修改密码成功！");
        // The screen is expected to finish after a success, and the store is read only after that.
        AppRun.waitUntil(reset::isFinishing, 5000);
        assertEquals("xyz789", password(seed, MOBILE));

        // The first screen is finishing, so a second one is opened; started catches the intent the
        // link starts without bringing that screen up.
        Activity again = open();
        Intent forget = started(() -> tap(again, R.id.textview_forget_pwd));
        assertEquals(ForgetPasswordActivity.class.getName(), forget.getComponent().getClassName());
    }

    @Test
    public void newPasswordMustBeSixToTwelveLettersOrDigits() {
        // Three characters, below the six-to-twelve rule, with the confirmation matching so that
        // only the length rule is tested.
        refused(fill(oldPassword, "ab1", "ab1"), "新密码应该为6到12位字母和数字组合密码！");
    }

    @Test
    public void confirmationMustMatch() {
        refused(fill(oldPassword, "xyz789", "xyz788"), "确认密码与新密码不一致！");
    }

    @Test
    public void newPasswordMustDifferFromTheOld() {
        // The old password is reused for both new fields, so every check but the one against the
        // old password passes.
        refused(fill(oldPassword, oldPassword, oldPassword), "新密码不能与旧密码一致！");
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheServer() {
        // A six-character letter-and-digit pair that matches, so the refusal comes back from the
        // request rather than from the form's own checks.
        refused(fill("wrong0", "xyz789", "xyz789"), "原密码错误");
    }

    // ---

    private Activity open() {
        return AuthScreens.open(new Intent(app, ResetPwdActivity.class));
    }

    private Activity fill(String old, String password, String confirm) {
        Activity reset = open();
        type(reset, R.id.editText_old_password, old);
        type(reset, R.id.editText_new_password, password);
        type(reset, R.id.editText_confirm_new_password, confirm);
        return reset;
    }

    private static void save(Activity reset) {
        // The save button is a text in the toolbar with no id, so it is found by its text; tap
        // sends a real touch, so nothing happens if the view is not clickable.
        tap(AuthScreens.withText(reset.findViewById(R.id.toolbar), "保存"));
    }

    private void refused(Activity reset, String message) {
        save(reset);
        waitForMessage(reset, message);
        // A refused change keeps the screen open and the store as it was, while putBackStore
        // restores the lists after the test in any case.
        assertFalse(reset.isFinishing());
        assertEquals(oldPassword, password(seed, MOBILE));
    }
}
