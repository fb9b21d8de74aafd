/*
 * Opens each password screen by its own intent and drives it with the AuthScreens helpers, with
 * the session logged out first. Flows that move on to a second screen catch its intent with
 * started and then open it. Each flow then checks the message, the stored password read back from
 * seed and the user held by UserDaoImpl. The check tests expect a refusal message, with the screen
 * left open or no user logged in where they assert it. The new member and password changes in the
 * store are put back by the base class after each test.
 */
package com.ixronex.app.view.authmodule;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.manger.MemberManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixronex.app.view.authmodule.AuthScreens.open;
import static com.ixronex.app.view.authmodule.AuthScreens.password;
import static com.ixronex.app.view.authmodule.AuthScreens.smsCode;
import static com.ixronex.app.view.authmodule.AuthScreens.started;
import static com.ixronex.app.view.authmodule.AuthScreens.tap;
import static com.ixronex.app.view.authmodule.AuthScreens.type;
import static com.ixronex.app.view.authmodule.AuthScreens.waitForMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The password screens nothing in the program starts, opened by their own intents: LoginActivity,
 * RegActivity to SetPasswordActivity, ForgetPasswordActivity to UpdatePasswordActivity; then their
 * checks.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest extends AuthScreens {

    private static final String MOBILE = "13800138000";
    private static final String NEW_MOBILE = "13700137000";

    @Before
    public void setUp() {
        // Logging out first means that a user held afterwards can only come from this test's
        // login.
        MemberManger.getInstance().logout();
    }

    /** The member's phone and password log in. */
    @Test
    public void phoneAndPasswordLogIn() {
        Activity login = open(new Intent(app, LoginActivity.class));
        type(login, R.id.editText_phone_number, MOBILE);
        // This is the password the store holds for the member, so the test follows whatever the
        // seed data sets.
        type(login, R.id.editText_textview_password, password(seed, MOBILE));
        tap(login, R.id.button_next_action);
        waitForMessage(login, "登录成功");
        // By the time the success message shows, the screen must already be finishing.
        assertTrue(login.isFinishing());
        assertEquals(MOBILE, UserDaoImpl.getInstance().getUser().mobile);
    }

    /** A new phone registers with its code and a password, and is logged in. */
    @Test
    public void registerWithCodeThenPassword() {
        Activity reg = open(new Intent(app, RegActivity.class));
        type(reg, R.id.editText_phone_number, NEW_MOBILE);
        tap(reg, R.id.textView_send_verify_code);
        waitForMessage(reg, "发送验证码成功，请注意查收！");
        type(reg, R.id.editText_send_verify_code, smsCode(seed));
        // The agreement is switched on before the next tap; registerNeedsTheAgreement shows the
        // message given when it is off.
        tap(reg, R.id.switch_allow);
        // A valid code makes next start the set-password screen, and started catches that screen's
        // intent.
        Activity setPassword = open(started(() -> tap(reg, R.id.button_next_action)));
        assertTrue(setPassword instanceof SetPasswordActivity);

        type(setPassword, R.id.editText_password, "newpass1");
        type(setPassword, R.id.editText_confirm_password, "newpass1");
        tap(setPassword, R.id.button_done);
        waitForMessage(setPassword, "恭喜您注册成功！");
        // The new password is stored under the new member, which is found by its mobile.
        assertEquals("newpass1", password(seed, NEW_MOBILE));
        assertEquals(NEW_MOBILE, UserDaoImpl.getInstance().getUser().mobile);
    }

    /** The register screen's QQ and WeChat buttons: each identity, bound to a member, logs it in. */
    @Test
    public void registerScreenLogsInWithQqOrWeChat() {
        for (int button : new int[]{R.id.imageView_qq_login, R.id.imageView_wechat_login}) {
            // Logging out on each pass means each button's login starts from no user.
            MemberManger.getInstance().logout();
            Activity reg = open(new Intent(app, RegActivity.class));
            tap(reg, button);
            AppRun.waitUntil(reg::isFinishing, 10000);
            // Both identities lead to the same member in the store.
            assertEquals(MOBILE, UserDaoImpl.getInstance().getUser().mobile);
        }
    }

    /** From the login screen's link, the code sent to the phone sets a new password. */
    @Test
    public void forgottenPasswordIsSetAnew() {
        Activity login = open(new Intent(app, LoginActivity.class));
        Activity forget = open(started(() -> tap(login, R.id.textview_forget_password)));
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.editText_phone_number, MOBILE);
        tap(forget, R.id.textView_send_verify_code);
        waitForMessage(forget, "获取验证码成功，注意查收");
        type(forget, R.id.editText_send_verify_code, smsCode(seed));
        // Next on the code step starts the update screen, and the new password is set there.
        Activity update = open(started(() -> tap(forget, R.id.button_next_action)));
        assertTrue(update instanceof UpdatePasswordActivity);

        type(update, R.id.editText_password, "xyz789");
        type(update, R.id.editText_confirm_password, "xyz789");
        tap(update, R.id.button_done);
        waitForMessage(update, "找回密码成功");
        assertEquals("xyz789", password(seed, MOBILE));
    }

    // --- checks

    @Test
    public void wrongPasswordIsRefused() {
        Activity login = open(new Intent(app, LoginActivity.class));
        type(login, R.id.editText_phone_number, MOBILE);
        type(login, R.id.editText_textview_password, "wrong0");
        tap(login, R.id.button_next_action);
        waitForMessage(login, "手机号或密码错误");
        assertFalse(login.isFinishing());
        // After the refusal, no user is held.
        assertNull(UserDaoImpl.getInstance().getUser());
    }

    @Test
    public void registerNeedsTheAgreement() {
        Activity reg = open(new Intent(app, RegActivity.class));
        type(reg, R.id.editText_phone_number, NEW_MOBILE);
        // The switch is left off, so the message expected is about the agreement even though a
        // code is typed.
        type(reg, R.id.editText_send_verify_code, smsCode(seed));
        tap(reg, R.id.button_next_action);
        waitForMessage(reg, "请先同意用户注册协议");
    }

    @Test
    public void registerRefusesAnInvalidPhone() {
        Activity reg = open(new Intent(app, RegActivity.class));
        type(reg, R.id.editText_phone_number, "138001");
        tap(reg, R.id.textView_send_verify_code);
        waitForMessage(reg, "手机号不合法");
    }

    @Test
    public void registerNeedsTheCode() {
        Activity reg = open(new Intent(app, RegActivity.class));
        type(reg, R.id.editText_phone_number, NEW_MOBILE);
        tap(reg, R.id.switch_allow);
        // No code was sent from this screen, so next is refused even with the agreement on.
        tap(reg, R.id.button_next_action);
        waitForMessage(reg, "请先获取验证码!");
    }

    @Test
    public void sentForgetCodeLocksTheResendWhileItCountsDown() {
        Activity forget = open(new Intent(app, ForgetPasswordActivity.class));
        type(forget, R.id.editText_phone_number, MOBILE);
        tap(forget, R.id.textView_send_verify_code);
        waitForMessage(forget, "获取验证码成功，注意查收");
        TextView send = forget.findViewById(R.id.textView_send_verify_code);
        // The send text turns into a countdown that ends in the resend suffix, and the button must
        // be locked while the countdown shows.
        AppRun.waitUntil(() -> send.getText().toString().endsWith("s后重新发送"), 5000);
        assertFalse(send.isClickable());
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() {
        Activity forget = open(new Intent(app, ForgetPasswordActivity.class));
        type(forget, R.id.editText_phone_number, MOBILE);
        tap(forget, R.id.textView_send_verify_code);
        waitForMessage(forget, "获取验证码成功，注意查收");
        type(forget, R.id.editText_send_verify_code, "000000");
        tap(forget, R.id.button_next_action);
        waitForMessage(forget, "验证码错误");
        assertFalse(forget.isFinishing());
    }

    @Test
    public void newPasswordsMustMatch() {
        // Opened directly with the mobile and verify extras, so the test reaches this screen
        // without registering.
        Activity setPassword = open(new Intent(app, SetPasswordActivity.class)
                .putExtra("mobile", NEW_MOBILE).putExtra("verify", smsCode(seed)));
        type(setPassword, R.id.editText_password, "newpass1");
        type(setPassword, R.id.editText_confirm_password, "newpass2");
        tap(setPassword, R.id.button_done);
        waitForMessage(setPassword, "密码不一致");
        assertFalse(setPassword.isFinishing());
    }
}
