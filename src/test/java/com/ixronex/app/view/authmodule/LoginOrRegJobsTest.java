/*
 * Exercises the login screen and the bind-phone screen against the test backend. setUp logs out,
 * grants the permissions the screens use, marks the privacy prompt as started and sets the store's
 * loginMode so the phone form shows. Each test brings screens up through AuthScreens.open, acts
 * with type and tap, and checks the toasts, the visible views, the user held by UserDaoImpl and
 * the store's members and thirdparty lists. The helpers at the end read or trim those lists in
 * seed. The base class puts those lists back after each test, so an unbind or a new member does
 * not carry over into the next test.
 */
package com.ixronex.app.view.authmodule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.app.GlobalVariable;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.membermodule.BindPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ixronex.app.view.authmodule.AuthScreens.open;
import static com.ixronex.app.view.authmodule.AuthScreens.smsCode;
import static com.ixronex.app.view.authmodule.AuthScreens.started;
import static com.ixronex.app.view.authmodule.AuthScreens.tap;
import static com.ixronex.app.view.authmodule.AuthScreens.type;
import static com.ixronex.app.view.authmodule.AuthScreens.waitForMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen LoginOrRegActivity: phone and SMS code, one-tap, WeChat, QQ, the agreement, and
 * binding a phone after a third-party login the backend has no phone for; then the checks of the
 * phone form and of the bind screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginOrRegJobsTest extends AuthScreens {

    private static final String NEW_MOBILE = "13900139000";

    @Before
    public void setUp() {
        AppConfigManger.getInstance().sethasStartPrivacy(true);
        // Granted on the Robolectric shadow application, so any checks of these permissions in the
        // screens pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Every test starts logged out, and the assertions that the user is null rely on this.
        MemberManger.getInstance().logout();
        // Without one-tap in the login modes the phone form shows; WeChat is offered.
        seed.addProperty("loginMode", "weixin");
    }

    /** From the home header's "未登录", a new phone signs up with the code sent to it. */
    @Test
    public void phoneAndSmsCodeLogInFromTheHomeHeader() {
        Activity home = open(new Intent(app, HomeActivity.class));
        // The header text is read only once the ptrFrameLayout view has become visible on the home
        // screen.
        AppRun.waitUntil(() -> home.findViewById(R.id.ptrFrameLayout).getVisibility() == View.VISIBLE, 10000);
        TextView header = home.findViewById(R.id.textview_title);
        assertEquals("未登录", header.getText().toString());

        // started catches the intent the header tap starts, and open then brings that screen up,
        // because Robolectric only records started activities.
        Activity login = open(started(() -> tap(header)));
        assertTrue(login instanceof LoginOrRegActivity);
        type(login, R.id.editText_phone_number, NEW_MOBILE);
        // On the phone step, the first tap of the next button asks for the code and shows the code
        // step.
        tap(login, R.id.textView_next_action);
        waitForMessage(login, "获取验证码，注意查收");
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_verify_code).getVisibility());
        assertEquals("(+86)" + NEW_MOBILE, ((TextView) login.findViewById(R.id.tv_phone)).getText().toString());

        type(login, R.id.editText_send_verify_code, smsCode(seed));
        // The agreement switch must be on before the second tap logs in;
        // agreementSwitchedOffBlocksTheLogin shows the case where it is off.
        tap(login, R.id.switch_allow);
        tap(login, R.id.textView_next_action);
        // A login that succeeds finishes the screen, and only after that are the toast and the
        // stored user checked.
        AppRun.waitUntil(login::isFinishing, 10000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_MOBILE, UserDaoImpl.getInstance().getUser().mobile);
        assertTrue(member(NEW_MOBILE) != null);
        // The header belongs to the home screen that is still held, and it is expected to go from
        // visible to gone after the login.
        AppRun.waitUntil(() -> header.getVisibility() == View.GONE, 10000);
    }

    /** With one-tap among the login modes, the phone's own number logs in at once. */
    @Test
    public void oneTapLogsInWithThePhonesNumber() {
        // This overrides the weixin-only mode from setUp; with yjdl in the list the screen logs in
        // with no tap at all.
        seed.addProperty("loginMode", "yjdl,weixin");
        Activity login = open(new Intent(app, LoginOrRegActivity.class));
        AppRun.waitUntil(login::isFinishing, 10000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The user logged in is an existing member rather than NEW_MOBILE, so the store gained no
        // member.
        assertEquals("13800138000", UserDaoImpl.getInstance().getUser().mobile);
    }

    /** WeChat, after the first-use prompt, logs in the member its identity is bound to. */
    @Test
    public void weChatLogsInTheBoundMember() {
        // With the first-use flag set, the tap shows a confirmation dialog before the third-party
        // login goes on.
        GlobalVariable.getInstance().setFirstThirdPart(true);
        Activity login = open(new Intent(app, LoginOrRegActivity.class));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_weixin).getVisibility());
        tap(login, R.id.iv_wechat_login);
        // The prompt is the latest dialog Robolectric recorded, and its decor view is searched
        // like a screen's.
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.visibleTexts(prompt).contains("\"嘟电影\"想要打开\"微信\""));
        // The dialog's right button confirms the prompt and lets the login continue.
        tap(prompt.findViewById(R.id.button_right));
        AppRun.waitUntil(login::isFinishing, 10000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800138000", UserDaoImpl.getInstance().getUser().mobile);
    }

    /** QQ logs in the member its identity is bound to. */
    @Test
    public void qqLogsInTheBoundMember() {
        // With the flag cleared, no prompt comes between the tap and the login.
        GlobalVariable.getInstance().setFirstThirdPart(false);
        Activity login = open(new Intent(app, LoginOrRegActivity.class));
        tap(login, R.id.iv_qq_login);
        AppRun.waitUntil(login::isFinishing, 10000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800138000", UserDaoImpl.getInstance().getUser().mobile);
    }

    /** "《用户注册协议》" opens the agreement. */
    @Test
    public void agreementLinkOpensTheAgreement() {
        Activity login = open(new Intent(app, LoginOrRegActivity.class));
        Activity agreement = open(started(() -> tap(login, R.id.textView_agreement)));
        assertTrue(agreement instanceof AgreementActivity);
        List<String> texts = AppRun.visibleTexts(agreement.getWindow().getDecorView());
        assertTrue(texts.contains("用户注册协议"));
        // The body must show the app's agreement string resource as it stands.
        assertTrue(texts.contains(app.getString(R.string.agreement)));
    }

    /** A WeChat identity with no phone binds one with its code and comes back logged in. */
    @Test
    public void weChatIdentityWithoutPhoneBindsOneAndLogsIn() {
        // Removing the weixin binding from the store leaves the identity with no member, so the
        // tap starts the bind screen instead of logging in.
        unbind("weixin");
        GlobalVariable.getInstance().setFirstThirdPart(false);
        Activity login = open(new Intent(app, LoginOrRegActivity.class));
        Intent bindIntent = started(() -> tap(login, R.id.iv_wechat_login));
        Activity bind = open(bindIntent);
        assertTrue(bind instanceof BindPhoneActivity);

        type(bind, R.id.editText_phone_number, NEW_MOBILE);
        tap(bind, R.id.textView_send_verify_code);
        waitForMessage(bind, "发送验证码成功！");
        type(bind, R.id.editText_send_verify_code, smsCode(seed));
        tap(bind, R.id.textView_next_action);
        AppRun.waitUntil(bind::isFinishing, 10000);
        assertEquals("绑定手机号成功", ShadowToast.getTextOfLatestToast());
        // The bind screen is expected to finish with result code 1, which the next step hands back
        // to the login screen.
        assertEquals(1, shadowOf(bind).getResultCode());

        // Robolectric does not pass results between screens on its own, so the bind screen's
        // result intent is given to the login screen as an activity result.
        shadowOf(login).receiveResult(bindIntent, 1, shadowOf(bind).getResultIntent());
        AppRun.waitUntil(login::isFinishing, 10000);
        assertEquals(NEW_MOBILE, UserDaoImpl.getInstance().getUser().mobile);
        // The member created for NEW_MOBILE and the new weixin binding must share one member id.
        assertEquals(member(NEW_MOBILE).get("id"), binding("weixin").get("memberid"));
    }

    // --- checks of the phone form

    @Test
    public void emptyPhoneStaysOnTheFirstStep() {
        Activity login = open(new Intent(app, LoginOrRegActivity.class));
        tap(login, R.id.textView_next_action);
        // With an empty phone, the phone step stays visible, the code step stays hidden and no
        // toast appears.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_phone).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_verify_code).getVisibility());
        // Robolectric resets its toast record between tests, so null means this tap showed no
        // toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidPhoneGetsNoCode() {
        Activity login = open(new Intent(app, LoginOrRegActivity.class));
        // The number has the right length but a wrong leading digit.
        type(login, R.id.editText_phone_number, "23800138000");
        tap(login, R.id.textView_next_action);
        waitForMessage(login, "手机号无效");
    }

    @Test
    public void agreementSwitchedOffBlocksTheLogin() {
        Activity login = codeStep(smsCode(seed));
        // codeStep leaves the switch off, so two taps turn it on and off again; the next button is
        // then not clickable, and the tap's touch is ignored.
        tap(login, R.id.switch_allow);
        tap(login, R.id.switch_allow);
        assertFalse(login.findViewById(R.id.textView_next_action).isClickable());
        tap(login, R.id.textView_next_action);
        assertFalse(login.isFinishing());
        assertNull(UserDaoImpl.getInstance().getUser());
    }

    @Test
    public void resendCountdownGoesOnAfterTheUserComesBack() {
        // The screen is built with a controller instead of open, so the test can drive its
        // lifecycle step by step.
        ActivityController<LoginOrRegActivity> controller =
                Robolectric.buildActivity(LoginOrRegActivity.class, new Intent(app, LoginOrRegActivity.class)).setup();
        Activity login = controller.get();
        type(login, R.id.editText_phone_number, NEW_MOBILE);
        tap(login, R.id.textView_next_action);
        waitForMessage(login, "获取验证码，注意查收");
        TextView send = login.findViewById(R.id.textView_send_verify_code);
        assertFalse(send.isClickable());
        // The user leaves to read the SMS and comes back.
        controller.pause().stop().restart().resume();
        // The wait allows up to 30 seconds for the countdown to end, and only then must the button
        // be clickable again with the resend text.
        AppRun.waitUntil(send::isClickable, 30000);
        assertEquals("重新获取", send.getText().toString());
    }

    @Test
    public void emptyCodeSendsNoLogin() {
        // The code is empty and the switch was never turned on, so the next tap must not log in.
        Activity login = codeStep("");
        tap(login, R.id.textView_next_action);
        assertFalse(login.isFinishing());
        // The latest toast is still the one from sending the code, so this tap showed no new
        // toast.
        assertEquals("获取验证码，注意查收", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() {
        // This code differs from the one the store sends, so the form passes and the backend
        // refuses it.
        Activity login = codeStep("000000");
        tap(login, R.id.switch_allow);
        tap(login, R.id.textView_next_action);
        waitForMessage(login, "验证码错误");
        assertFalse(login.isFinishing());
        assertNull(UserDaoImpl.getInstance().getUser());
    }

    // --- checks of the bind screen

    @Test
    public void bindScreenRefusesAnInvalidPhone() {
        // The bind screen is opened straight from its intent, without going through the login
        // screen.
        Activity bind = open(bindIntent());
        type(bind, R.id.editText_phone_number, "1380013");
        tap(bind, R.id.textView_send_verify_code);
        waitForMessage(bind, "手机号无效！");
    }

    /**
     * The bind button is off while the code is empty; the presenter's own check answers a press
     * all the same.
     */
    @Test
    public void bindScreenAsksForTheCode() {
        Activity bind = open(bindIntent());
        type(bind, R.id.editText_phone_number, NEW_MOBILE);
        View next = bind.findViewById(R.id.textView_next_action);
        // The button is not clickable while the code is empty, so tap would be ignored;
        // performClick skips the touch handling and reaches the presenter's check.
        assertFalse(next.isClickable());
        next.performClick();
        waitForMessage(bind, "验证码不能为空！");
        assertFalse(bind.isFinishing());
    }

    // ---

    /** The phone form, past its first step for the new mobile, with the code typed in. */
    private Activity codeStep(String code) {
        Activity login = open(new Intent(app, LoginOrRegActivity.class));
        type(login, R.id.editText_phone_number, NEW_MOBILE);
        tap(login, R.id.textView_next_action);
        waitForMessage(login, "获取验证码，注意查收");
        type(login, R.id.editText_send_verify_code, code);
        return login;
    }

    /** The bind screen as the login screen opens it for an identity the backend has no phone for. */
    private Intent bindIntent() {
        // The extras give the identity's type, open id and nickname; nothing here adds the
        // identity to the store.
        return new Intent(app, BindPhoneActivity.class).putExtra("type", "weixin")
                .putExtra("open_id", "test-openid-wechat").putExtra("nickname", "测试用户");
    }

    private JsonObject member(String mobile) {
        // Returns the first member with this mobile, or null when there is none; the sign-up test
        // uses this to see that a member was created.
        for (JsonElement member : seed.getAsJsonArray("members")) {
            if (mobile.equals(member.getAsJsonObject().get("mobile").getAsString())) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Returns the first binding of this type in the store, or null when there is none.
     */
    private JsonObject binding(String type) {
        for (JsonElement binding : seed.getAsJsonArray("thirdparty")) {
            if (type.equals(binding.getAsJsonObject().get("type").getAsString())) {
                return binding.getAsJsonObject();
            }
        }
        return null;
    }

    private void unbind(String type) {
        // Builds a new array of the bindings of other types and puts it in place of the list in
        // seed; the base class's saved copy brings the full list back after the test.
        JsonArray kept = new JsonArray();
        for (JsonElement binding : seed.getAsJsonArray("thirdparty")) {
            if (!type.equals(binding.getAsJsonObject().get("type").getAsString())) {
                kept.add(binding);
            }
        }
        seed.add("thirdparty", kept);
    }
}
