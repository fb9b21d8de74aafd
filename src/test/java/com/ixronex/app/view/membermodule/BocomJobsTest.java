package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.authmodule.BocAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Bank of Communications card screens that nothing in the program starts, opened by their own
 * intents: BOCSignedActivity (sign with an SMS code) → BocomCodeActivity (pay with an SMS code),
 * SecondTrafficPayPasswordActivity (pay with the pay password), BocAgreementActivity. The bank is
 * an outside service: it pays only when a test says so.
 */
@RunWith(RobolectricTestRunner.class)
public class BocomJobsTest {

    private static final String CARD = "6222021234567890";
    private JsonObject member;
    private String tradeno;

    @Before
    public void setUp() {
        member = TicketRun.loggedInWithoutOrders();
        tradeno = TicketRun.order(6);
    }

    @After
    public void tearDown() {
        TicketRun.clearOrders();
        TicketRun.seed().addProperty("bankPays", false);
        member.addProperty("haspaypass", false);
        member.remove("paypass");
        member.remove("bocomcardno");
    }

    private Activity signScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BOCSignedActivity.class);
        intent.putExtra("name", "测试用户");
        intent.putExtra("number", CARD);
        intent.putExtra("tradeno", tradeno);
        intent.putExtra("amount", 37f);
        return AppRun.launch(intent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the expiry month in the picker the expiry field opens (the month shown). */
    private static void pickExpiry(Activity sign) {
        sign.findViewById(R.id.tv_effective_time).performClick();
        android.view.View ok = TicketRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ok.performClick();
    }

    private static void fill(Activity sign, String mobile, String idNumber, boolean expiry) {
        type(sign, R.id.editText_phone_number, mobile);
        type(sign, R.id.editText_personal_id, idNumber);
        if (expiry) {
            pickExpiry(sign);
        }
    }

    private static void waitForToast(String text) {
        AppRun.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** The card signed with its SMS code, then paid with a pay SMS code; the bank (set by the test) pays. */
    @Test
    public void signAndPay() {
        TicketRun.seed().addProperty("bankPays", true);
        Activity sign = signScreen();
        sign.findViewById(R.id.textView_agreement).performClick();
        assertEquals(BocAgreementActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        fill(sign, "13800138000", "310101199505200011", true);
        sign.findViewById(R.id.textView_singed_number).performClick();
        waitForToast("发送成功，请注意查收");
        type(sign, R.id.editText_singed_number, TicketRun.seed().get("smsCode").getAsString());
        sign.findViewById(R.id.iv_allow).performClick();
        sign.findViewById(R.id.textView_sure).performClick();
        Activity code = AppRun.next(sign, 5000);
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CARD, member.get("bocomcardno").getAsString());

        code.findViewById(R.id.textView_send).performClick();
        waitForToast("发送成功，请注意查收");
        type(code, R.id.editText_code, TicketRun.seed().get("smsCode").getAsString());
        code.findViewById(R.id.linearLayout_next).performClick();
        assertTrue(AppRun.next(code, 5000) instanceof PaySuccessActivity);
        assertEquals("paid", TicketRun.stored(tradeno).get("status").getAsString());
    }

    private Activity codeScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BocomCodeActivity.class);
        intent.putExtra("tradeno", tradeno);
        intent.putExtra("cardno", CARD);
        intent.putExtra("amount", 37f);
        return AppRun.launch(intent);
    }

    /** While the bank does not pay, the code screen says so and the order stays unpaid. */
    @Test
    public void bankDoesNotPay() {
        Activity code = codeScreen();
        code.findViewById(R.id.textView_send).performClick();
        waitForToast("发送成功，请注意查收");
        type(code, R.id.editText_code, TicketRun.seed().get("smsCode").getAsString());
        code.findViewById(R.id.linearLayout_next).performClick();
        waitForToast("银行未完成扣款，订单未支付");
        assertEquals("new", TicketRun.stored(tradeno).get("status").getAsString());
    }

    private Activity passwordScreen(String password) {
        member.addProperty("haspaypass", true);
        member.addProperty("paypass", "246810");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondTrafficPayPasswordActivity.class);
        intent.putExtra("tradeno", tradeno);
        Activity activity = AppRun.launch(intent);
        type(activity, R.id.editText_pwd, password);
        activity.findViewById(R.id.linearLayout_next).performClick();
        return activity;
    }

    /** Paid with the pay password; the bank (set by the test) pays. */
    @Test
    public void payWithPassword() {
        TicketRun.seed().addProperty("bankPays", true);
        Activity activity = passwordScreen("246810");
        assertTrue(AppRun.next(activity, 5000) instanceof PaySuccessActivity);
        assertEquals("paid", TicketRun.stored(tradeno).get("status").getAsString());
    }

    /** A wrong pay password. */
    @Test
    public void wrongPayPassword() {
        passwordScreen("111111");
        waitForToast("支付密码错误");
        assertEquals("new", TicketRun.stored(tradeno).get("status").getAsString());
    }

    /** No pay password typed. */
    @Test
    public void emptyPayPassword() {
        passwordScreen("");
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
    }

    /** The code button with no phone number. */
    @Test
    public void signWithoutPhone() {
        Activity sign = signScreen();
        fill(sign, "", "310101199505200011", true);
        sign.findViewById(R.id.textView_singed_number).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    /** The code button with no ID number. */
    @Test
    public void signWithoutIdNumber() {
        Activity sign = signScreen();
        fill(sign, "13800138000", "", true);
        sign.findViewById(R.id.textView_singed_number).performClick();
        assertEquals("请输入证件号", ShadowToast.getTextOfLatestToast());
    }

    /** The code button with no expiry month. */
    @Test
    public void signWithoutExpiry() {
        Activity sign = signScreen();
        fill(sign, "13800138000", "310101199505200011", false);
        sign.findViewById(R.id.textView_singed_number).performClick();
        assertEquals("请输入有效期", ShadowToast.getTextOfLatestToast());
    }

    /** Signing with no SMS code typed. */
    @Test
    public void signWithoutCode() {
        Activity sign = signScreen();
        fill(sign, "13800138000", "310101199505200011", true);
        sign.findViewById(R.id.iv_allow).performClick();
        sign.findViewById(R.id.textView_sure).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }
}
