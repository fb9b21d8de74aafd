/*
 * Tests the order pay screen OrderDeatailActivity against TicketRun's seeded backend, along with
 * the coupon, unpaid-order and success screens it leads to. setUp logs a member in with no orders
 * and deep-copies the seed. tearDown clears the orders and restores the pay-password keys,
 * coupons, accounts and the WeChat installed flag, so tests are free to change them. payScreen
 * opens the screen and waits until its state allows paying. Tests then pick a pay method, tap pay,
 * and check toasts, dialogs, the next started activity and the order's stored status.
 */
package com.ixronex.app.view.membermodule;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.domain.datasource.MemberDataRepository;
import com.ixronex.app.sdk.wechat.WeChatAction;
import com.ixronex.app.view.accountmodule.PayPasswordSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order's pay screen OrderDeatailActivity and what it leads to: pay (member card, zero amount,
 * the outside services' stand-ins), coupons (AvailableYouHuiActivity › CardFragment), cancel, the
 * unpaid order (NeedPayActivity), PaySuccessActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobsTest {

    /**
     * The logged-in member's object; setPayPassword and tearDown both write into it.
     */
    private JsonObject member;
    /**
     * A deep copy, so that changes the tests make to the seed do not reach this saved state.
     */
    private JsonObject saved;

    @Before
    public void setUp() {
        member = TicketRun.loggedInWithoutOrders();
        saved = TicketRun.seed().deepCopy();
    }

    @After
    public void tearDown() {
        TicketRun.clearOrders();
        // Both keys are removed first and added back only where the saved first member had them,
        // so a key a test added that the seed lacked is dropped.
        for (String key : new String[]{"haspaypass", "paypass"}) {
            member.remove(key);
            if (saved.getAsJsonArray("members").get(0).getAsJsonObject().has(key)) {
                member.add(key, saved.getAsJsonArray("members").get(0).getAsJsonObject().get(key));
            }
        }
        // Puts the saved coupons and accounts arrays back, undoing used coupons and balance
        // changes.
        TicketRun.seed().add("coupons", saved.get("coupons"));
        TicketRun.seed().add("accounts", saved.get("accounts"));
        // weChatPayWithoutWeChatAsksToInstallIt switches this off.
        WeChatAction.getInstance().setInstalled(true);
    }

    /**
     * The pay screen as the order screen starts it, with its order and countdown shown and the
     * first pay method the backend offers (支付宝) chosen: pay does nothing before that reply.
     */
    private static ActivityController<OrderDeatailActivity> payScreen(String tradeno) {
        // isGood false opens the screen as for a ticket order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDeatailActivity.class);
        intent.putExtra("tradeno", tradeno);
        intent.putExtra("isGood", false);
        ActivityController<OrderDeatailActivity> controller = Robolectric.buildActivity(OrderDeatailActivity.class, intent).setup();
        OrderDeatailActivity activity = controller.get();
        // All three must hold together: the countdown text, the trade number, and the default
        // alipay choice that arrives with the backend's pay methods.
        AppRun.waitUntil(() -> text(activity, R.id.tv_rest_time).startsWith("请在")
                && text(activity, R.id.textView_tradeno_top).equals(tradeno)
                && ((RadioButton) activity.findViewById(R.id.radioButton_alipay)).isChecked(), 10000);
        return controller;
    }

    /** Lets two seconds pass, as between two taps of the pay button. */
    private static void afterAWhile() {
        // Advances the main looper's clock by two seconds; without it the next pay tap would come
        // at the same clock time as the one before.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The member's account in the backend, whose balance the member card and the wallet share. */
    private static JsonObject account() {
        // Answers the account with memberid 1, and fails the test if there is none.
        for (com.google.gson.JsonElement account : TicketRun.seed().getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("memberid").getAsInt() == 1) {
                return account.getAsJsonObject();
            }
        }
        throw new AssertionError("no account of member 1");
    }

    private void setPayPassword(String password, float balance) {
        // haspaypass follows whether a password is given; with null, no paypass is written.
        member.addProperty("haspaypass", password != null);
        if (password != null) {
            member.addProperty("paypass", password);
        }
        account().addProperty("balance", balance);
    }

    /** The order with its countdown, price breakdown and pay methods; paid by the member card. */
    @Test
    public void payByMemberCard() {
        // A balance of 100 against the two-seat order's 94.
        setPayPassword("246810", 100);
        String tradeno = TicketRun.order(1, 2);
        OrderDeatailActivity activity = payScreen(tradeno).get();
        assertEquals(tradeno, text(activity, R.id.textView_tradeno_top));
        assertEquals("94", text(activity, R.id.textview_amount_bottom));
        assertEquals("A排1座 A排2座", text(activity, R.id.textView_position));
        // The amount detail opens a dialog with the price breakdown, which must show the total.
        activity.findViewById(R.id.textView_amount_deatil).performClick();
        assertTrue(AppRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("94"));
        ShadowDialog.getLatestDialog().dismiss();

        // Picks the member card before paying.
        activity.findViewById(R.id.relativeLayout_vip).performClick();
        activity.findViewById(R.id.textView_pay).performClick();
        Activity success = AppRun.next(activity, 5000);
        assertTrue(success instanceof PaySuccessActivity);
        assertEquals("paid", TicketRun.stored(tradeno).get("status").getAsString());
        // 100 − 94 = 6 is left on the shared account.
        assertEquals(6f, account().get("balance").getAsFloat(), 0.01);
    }

    /** A member-card payment without a pay password (server error 102) offers to set one. */
    @Test
    public void noPayPassword() {
        // No pay password, so the member-card payment is refused.
        setPayPassword(null, 100);
        OrderDeatailActivity activity = payScreen(TicketRun.order(1)).get();
        activity.findViewById(R.id.relativeLayout_vip).performClick();
        activity.findViewById(R.id.textView_pay).performClick();
        AppRun.waitUntil(() -> TicketRun.dialogShows("您未设置支付密码！"), 5000);
        // The dialog's right button leads to the pay-password setting screen.
        TicketRun.clickDialog(R.id.button_right);
        assertEquals(PayPasswordSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A coupon pays the whole order; the zero amount is confirmed and paid. */
    @Test
    public void zeroAmountPay() {
        String tradeno = TicketRun.order(1);
        // Applies code "90901" to the order through the repository before the screen opens;
        // blockingFirst waits for the reply, so the screen loads the reduced amount.
        MemberDataRepository.getInstance().modifyOrder(TicketRun.authCode(), tradeno, "90901").blockingFirst();
        OrderDeatailActivity activity = payScreen(tradeno).get();
        assertEquals("0", text(activity, R.id.textview_amount_bottom));
        // With a zero amount, pay asks for confirmation rather than using a pay method.
        activity.findViewById(R.id.textView_pay).performClick();
        AppRun.waitUntil(() -> TicketRun.dialogShows("确定支付订单？"), 10000);
        TicketRun.clickDialog(R.id.button_right);
        assertTrue(AppRun.next(activity, 10000) instanceof PaySuccessActivity);
        assertEquals("paid", TicketRun.stored(tradeno).get("status").getAsString());
    }

    /** Alipay, WeChat Pay and UnionPay come back cancelled; the order stays unpaid. */
    @Test
    public void thirdPartyPaymentCancelled() {
        String tradeno = TicketRun.order(1);
        OrderDeatailActivity activity = payScreen(tradeno).get();
        // Alipay is the default method; each service reports a cancel with its own toast text.
        activity.findViewById(R.id.textView_pay).performClick();
        AppRun.waitUntil(() -> "您已取消支付!".equals(ShadowToast.getTextOfLatestToast()), 5000);
        activity.findViewById(R.id.relativeLayout_wechat).performClick();
        // Lets time pass before the next pay tap, as afterAWhile describes.
        afterAWhile();
        activity.findViewById(R.id.textView_pay).performClick();
        AppRun.waitUntil(() -> "您已取消支付".equals(ShadowToast.getTextOfLatestToast()), 5000);
        activity.findViewById(R.id.relativeLayout_yinlian).performClick();
        afterAWhile();
        activity.findViewById(R.id.textView_pay).performClick();
        AppRun.waitUntil(() -> "用户取消了支付".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // After all three cancels the order stays "new" and no screen was started.
        assertEquals("new", TicketRun.stored(tradeno).get("status").getAsString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** WeChat Pay without WeChat installed: "请先安装微客户端", and the order stays unpaid. */
    @Test
    public void weChatPayWithoutWeChatAsksToInstallIt() {
        // tearDown sets this back to installed.
        WeChatAction.getInstance().setInstalled(false);
        String tradeno = TicketRun.order(1);
        OrderDeatailActivity activity = payScreen(tradeno).get();
        activity.findViewById(R.id.relativeLayout_wechat).performClick();
        activity.findViewById(R.id.textView_pay).performClick();
        AppRun.waitUntil(() -> "请先安装微客户端".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("new", TicketRun.stored(tradeno).get("status").getAsString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** UnionPay paid, as the test sets it: the bank's notice marks the order paid and the SDK answers "success". */
    @Test
    public void unionPayPaid() {
        String tradeno = TicketRun.order(1);
        OrderDeatailActivity activity = payScreen(tradeno).get();
        // The backend is marked paid first, as the bank's notice would; then the result under
        // request code 10 with pay_result "success" is delivered.
        TicketRun.stored(tradeno).addProperty("status", "paid");
        Intent result = new Intent();
        result.putExtra("pay_result", "success");
        shadowOf(activity).callOnActivityResult(10, Activity.RESULT_OK, result);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.next(activity, 5000) instanceof PaySuccessActivity);
    }

    /** The time to pay has run out: "订单过期", and its OK closes the screen. */
    @Test
    public void orderExpired() {
        String tradeno = TicketRun.order(1);
        // Sets the expiry one second in the past. The screen is launched directly, because
        // payScreen waits for a countdown starting "请在", which an expired order does not show.
        TicketRun.stored(tradeno).addProperty("expiresAt", System.currentTimeMillis() - 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDeatailActivity.class);
        intent.putExtra("tradeno", tradeno);
        Activity activity = AppRun.launch(intent);
        AppRun.waitUntil(() -> TicketRun.dialogShows("订单过期"), 5000);
        assertEquals("订单过期", text(activity, R.id.tv_rest_time));
        TicketRun.clickDialog(R.id.button_ok);
        assertTrue(activity.isFinishing());
    }

    /** A voucher is chosen on the coupon screen and the amount goes down by it. */
    @Test
    public void chooseCoupon() {
        String tradeno = TicketRun.order(1, 2);
        OrderDeatailActivity activity = payScreen(tradeno).get();
        // Five coupons are offered for this order.
        AppRun.waitUntil(() -> text(activity, R.id.textView_cards).equals("5张优惠券"), 5000);
        activity.findViewById(R.id.ll_order_coupon).performClick();
        // Robolectric does not carry results between activities, so the coupon screen is launched
        // from the intent and its result is handed back with receiveResult.
        Intent started = shadowOf(activity).getNextStartedActivity();
        Activity coupons = AppRun.launch(started);
        AppRun.waitUntil(() -> TicketRun.find(coupons.getWindow().getDecorView(), "10") != null, 5000);
        TicketRun.clickText(coupons, "10");
        coupons.findViewById(R.id.button_use).performClick();
        assertTrue(coupons.isFinishing());
        shadowOf(activity).receiveResult(started, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // 94 − 10 = 84, both on the screen and in the stored order.
        AppRun.waitUntil(() -> text(activity, R.id.textview_amount_bottom).equals("84"), 5000);
        assertEquals(84f, TicketRun.stored(tradeno).get("amount").getAsFloat(), 0.01);
    }

    /** No more coupons than seats (two exchange coupons for one seat). */
    @Test
    public void noMoreCouponsThanSeats() {
        // One seat, so choosing two exchange coupons must be refused.
        OrderDeatailActivity activity = payScreen(TicketRun.order(1)).get();
        AppRun.waitUntil(() -> text(activity, R.id.textView_cards).equals("5张优惠券"), 5000);
        activity.findViewById(R.id.ll_order_coupon).performClick();
        Activity coupons = AppRun.launch(shadowOf(activity).getNextStartedActivity());
        AppRun.waitUntil(() -> TicketRun.find(coupons.getWindow().getDecorView(), "2D影片") != null, 5000);
        TicketRun.clickText(coupons, "全部影片");
        TicketRun.clickText(coupons, "2D影片");
        assertEquals("使用卡券的数量不能超过座位数", ShadowToast.getTextOfLatestToast());
    }

    /** The coupon screen opened with the coupon system switched off. */
    @Test
    public void couponSystemOff() {
        String tradeno = TicketRun.order(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvailableYouHuiActivity.class);
        intent.putExtra("tradeno", tradeno);
        intent.putExtra("num", 1);
        intent.putStringArrayListExtra("cards", new java.util.ArrayList<>());
        // cardShow false opens the coupon screen with the coupon system off.
        intent.putExtra("cardShow", false);
        AppRun.launch(intent);
        AppRun.waitUntil(() -> "优惠券系统暂时关闭，请稍候再试".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** The toolbar's back asks, then the order is cancelled and its seats are free again. */
    @Test
    public void cancelOrder() {
        String tradeno = TicketRun.order(1);
        OrderDeatailActivity activity = payScreen(tradeno).get();
        // Back asks before cancelling.
        activity.onBackPressed();
        AppRun.waitUntil(() -> TicketRun.dialogShows("确定要取消订单吗？"), 5000);
        TicketRun.clickDialog(R.id.button_right);
        assertTrue(activity.isFinishing());
        AppRun.waitUntil(() -> "cancel".equals(TicketRun.stored(tradeno).get("status").getAsString()), 5000);
        // Orders seat 1 again; the test expects this to succeed now that the cancel has freed the
        // seat.
        TicketRun.order(1);
    }

    /** The unpaid order is shown; pay opens it, cancel (confirmed) cancels it. */
    @Test
    public void unpaidOrder() {
        // Seats 3 and 4, which the unpaid screen lists space-separated.
        String tradeno = TicketRun.order(3, 4);
        Activity needPay = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), NeedPayActivity.class));
        AppRun.waitUntil(() -> text(needPay, R.id.textView_needpay_order).equals("订单编号：" + tradeno), 5000);
        assertTrue(AppRun.visibleTexts(needPay.getWindow().getDecorView()).contains("A排3座 A排4座"));
        needPay.findViewById(R.id.textView_needpay_pay).performClick();
        // Pay opens the pay screen for the same trade number.
        assertEquals(tradeno, shadowOf(needPay).getNextStartedActivity().getStringExtra("tradeno"));
        needPay.findViewById(R.id.textView_needpay_cancel).performClick();
        // Confirms the cancel in the dialog that cancel opens.
        TicketRun.clickDialog(R.id.button_right);
        AppRun.waitUntil(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("cancel", TicketRun.stored(tradeno).get("status").getAsString());
    }

    /** After a payment the ticket, the show time in the calendar, the paid ad, and the order detail. */
    @Test
    public void paySuccess() {
        // Grants the calendar permissions and registers a provider under the calendar authority,
        // so the success screen can add the screening as an event.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR);
        CalendarStandIn calendar = Robolectric.setupContentProvider(CalendarStandIn.class, "com.android.calendar");
        setPayPassword("246810", 100);
        // One seat, shown on the success screen with 47, which is half of the two-seat 94.
        String tradeno = TicketRun.order(5);
        OrderDeatailActivity pay = payScreen(tradeno).get();
        pay.findViewById(R.id.relativeLayout_vip).performClick();
        pay.findViewById(R.id.textView_pay).performClick();
        Activity success = AppRun.next(pay, 5000);
        AppRun.waitUntil(() -> AppRun.visibleTexts(success.getWindow().getDecorView()).contains("A排5座"), 5000);
        assertTrue(AppRun.visibleTexts(success.getWindow().getDecorView()).contains("47"));
        assertEquals(1, calendar.events.size());
        // The event title is the playtime followed by the film name.
        assertEquals(TicketRun.stored(tradeno).get("playtime").getAsString() + "城市之光", calendar.events.get(0).getAsString("title"));
        // The banner's first child is the ViewPager that holds the ad pages.
        android.support.v4.view.ViewPager ad = (android.support.v4.view.ViewPager)
                ((android.view.ViewGroup) success.findViewById(R.id.banner)).getChildAt(0);
        AppRun.waitUntil(() -> ad.getChildCount() > 0, 5000);
        ad.getChildAt(0).performClick();
        assertEquals(com.ixronex.app.view.moviemodule.MovieDetailActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        // The confirm button opens the movie order detail.
        success.findViewById(R.id.textView_confirm).performClick();
        assertEquals(MovieOrderDetailActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /** A noon screening goes into the calendar at noon, not twelve hours early. */
    @Test
    public void noonScreeningInCalendarAtNoon() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR);
        CalendarStandIn calendar = Robolectric.setupContentProvider(CalendarStandIn.class, "com.android.calendar");
        setPayPassword("246810", 100);
        String tradeno = TicketRun.order(5);
        // Moves the screening to half past twelve.
        TicketRun.stored(tradeno).addProperty("playtime", "2026-01-16 12:30");
        OrderDeatailActivity pay = payScreen(tradeno).get();
        pay.findViewById(R.id.relativeLayout_vip).performClick();
        pay.findViewById(R.id.textView_pay).performClick();
        AppRun.next(pay, 5000);
        AppRun.waitUntil(() -> calendar.events.size() == 1, 5000);
        // The parse uses 24-hour HH in the default time zone, so the expected start is 12:30 and
        // not 0:30.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-01-16 12:30").getTime(),
                calendar.events.get(0).getAsLong(android.provider.CalendarContract.Events.DTSTART).longValue());
    }
}
