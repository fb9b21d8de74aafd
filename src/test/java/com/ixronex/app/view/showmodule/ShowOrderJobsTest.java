package com.ixronex.app.view.showmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.membermodule.NeedPayActivity;
import com.ixronex.app.view.membermodule.OrderDeatailActivity;
import com.ixronex.app.view.membermodule.TicketRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The show order screen from the ticket screen: the buyer, the real-name rows, the agreement, and
 * the order it creates, handed to the pay screen (whose paying is the ticket area's).
 */
@RunWith(RobolectricTestRunner.class)
public class ShowOrderJobsTest {

    private ShowScreens screens;

    @Before
    public void setUp() {
        screens = new ShowScreens();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    /** Two 80-yuan tickets of 雷雨 for a buyer collecting them at the venue. */
    @Test
    public void createShowOrder() {
        Activity confirm = pay(confirm("雷雨", 2));

        Intent pay = started(confirm);
        assertEquals(OrderDeatailActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = screens.orders().get(screens.orders().size() - 1);
        assertEquals(order.get("tradeno").getAsString(), pay.getStringExtra("tradeno"));
        assertEquals("D", order.get("ordertype").getAsString());
        assertEquals("new", order.get("status").getAsString());
        assertEquals(2, order.get("quantity").getAsInt());
        assertEquals(160f, order.get("amount").getAsFloat(), 0.001);
        assertEquals("李四", order.get("qupiaoName").getAsString());
        assertEquals(8, screens.find("dramaTickets", "ticketsid", "32001").get("stock").getAsInt());
        assertTrue(confirm.isFinishing());
    }

    /** A show with real-name entry: an empty name in a row marks it and orders nothing. */
    @Test
    public void emptyRealNameRowIsMarked() {
        Activity confirm = confirm("天鹅湖", 1);
        ShowScreens.type(confirm, R.id.ed_username, "李四");
        ShowScreens.type(confirm, R.id.ed_phone, "13900139000");
        View row = ((LinearLayout) confirm.findViewById(R.id.ll_identity_list)).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.iv_name_error).getVisibility());
        confirm.findViewById(R.id.textView_pay).performClick();

        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_name_error).getVisibility());
        assertNothingOrdered(confirm);
    }

    /** Collected at the venue, with no name or phone: "姓名或联系电话不能为空". */
    @Test
    public void nameAndPhoneAreNeeded() {
        Activity confirm = confirm("雷雨", 1);
        confirm.findViewById(R.id.textView_pay).performClick();
        assertEquals("姓名或联系电话不能为空", ShowScreens.toast());
        assertNothingOrdered(confirm);
    }

    /** A phone number that is not one leaves the pay button off. */
    @Test
    public void invalidPhoneKeepsPayOff() {
        Activity confirm = confirm("雷雨", 1);
        ShowScreens.type(confirm, R.id.ed_username, "李四");
        ShowScreens.type(confirm, R.id.ed_phone, "1390013");
        assertFalse(confirm.findViewById(R.id.textView_pay).hasOnClickListeners());
    }

    /** With the agreement unticked a tap on pay does nothing. */
    @Test
    public void agreementMustBeTicked() {
        Activity confirm = confirm("雷雨", 1);
        ShowScreens.type(confirm, R.id.ed_username, "李四");
        ShowScreens.type(confirm, R.id.ed_phone, "13900139000");
        confirm.findViewById(R.id.iv_allow_check).performClick();

        View pay = confirm.findViewById(R.id.textView_pay);
        assertFalse(pay.isClickable());
        long now = SystemClock.uptimeMillis();
        pay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        pay.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNothingOrdered(confirm);
    }

    /** The buyer typed with the agreement unticked, then ticked it: pay orders. */
    @Test
    public void agreementTickedAfterTypingOrders() {
        Activity confirm = confirm("雷雨", 1);
        confirm.findViewById(R.id.iv_allow_check).performClick();
        ShowScreens.type(confirm, R.id.ed_username, "李四");
        ShowScreens.type(confirm, R.id.ed_phone, "13900139000");
        confirm.findViewById(R.id.iv_allow_check).performClick();
        confirm.findViewById(R.id.textView_pay).performClick();

        assertEquals(OrderDeatailActivity.class.getName(), started(confirm).getComponent().getClassName());
        assertEquals("李四", screens.orders().get(0).get("qupiaoName").getAsString());
    }

    /** An unpaid order (server error 6021) offers the unpaid orders screen. */
    @Test
    public void unpaidOrderLeadsToNeedPay() {
        screens.addOrder("D202601100001", "new");
        Activity confirm = pay(confirm("雷雨", 1));

        Dialog[] offer = new Dialog[1];
        AppRun.waitUntil(() -> (offer[0] = shownDialog("您当前还有未支付的订单，不能重复下单, 请先取消订单或继续完成支付!")) != null, 5000);
        Dialog dialog = offer[0];
        dialog.findViewById(R.id.button_right).performClick();
        assertEquals(NeedPayActivity.class.getName(), started(confirm).getComponent().getClassName());
        assertEquals(1, screens.orders().size());
    }

    /** An unpaid order past its time to pay: its pay screen says so, its tickets are back, and it keeps no new order out. */
    @Test
    public void expiredOrderBlocksNoNewOrder() {
        String old = started(pay(confirm("雷雨", 2))).getStringExtra("tradeno");
        JsonObject stored = screens.find("orders", "tradeno", old);
        stored.addProperty("expiresAt", stored.get("expiresAt").getAsLong() - 3 * 3600 * 1000L);
        Activity payScreen = screens.launch(new Intent(ShowScreens.APP, OrderDeatailActivity.class).putExtra("tradeno", old));
        AppRun.waitUntil(() -> "订单过期".equals(ShowScreens.text(payScreen, R.id.tv_rest_time)), 5000);

        assertEquals(OrderDeatailActivity.class.getName(), started(pay(confirm("雷雨", 1))).getComponent().getClassName());
        assertEquals(2, screens.orders().size());
        assertEquals(9, screens.find("dramaTickets", "ticketsid", "32001").get("stock").getAsInt());
    }

    /** A cancelled order gives its tickets back: the sold-out tier offers both again. */
    @Test
    public void cancelledOrderGivesItsTicketsBack() {
        Activity tickets = screens.tickets("雷雨");
        ShowScreens.row(tickets, "180票面VIP").performClick();
        tickets.findViewById(R.id.iv_plus).performClick();
        Activity confirm = pay(ready(screens.tap(tickets, tickets.findViewById(R.id.tv_next))));
        Activity payScreen = screens.launch(started(confirm));
        payScreen.onBackPressed();
        AppRun.waitUntil(() -> TicketRun.dialogShows("确定要取消订单吗？"), 5000);
        TicketRun.clickDialog(R.id.button_right);
        AppRun.waitUntil(() -> "cancel".equals(screens.orders().get(0).get("status").getAsString()), 5000);

        Activity again = screens.tickets("雷雨");
        ShowScreens.row(again, "180票面VIP").performClick();
        AppRun.waitUntil(() -> "本节目最多购买2张".equals(ShowScreens.text(again, R.id.tv_buy_max)), 5000);
    }

    /** A session that has begun is no longer listed, and the order screen still open on it is refused. */
    @Test
    public void pastSessionIsLeftOutAndRefused() {
        Activity confirm = confirm("雷雨", 1);
        screens.find("dramaPlayItems", "dpiid", "31001").addProperty("playTime",
                LocalDateTime.now().minusMinutes(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        pay(confirm);
        assertEquals("该场次已开演，停止售票", ShowScreens.toast());
        assertNothingOrdered(confirm);

        Activity tickets = screens.tickets("雷雨");
        ShowScreens.waitForText(tickets, ShowScreens.session(2));
        assertFalse(ShowScreens.texts(tickets).contains(ShowScreens.session(1)));
    }

    /** The order screen for the first session and tier, ready. */
    private Activity confirm(String show, int count) {
        ShadowDialog.reset();
        return ready(screens.confirm(show, count));
    }

    /** The order screen once the member's default address is in (it turns the pay button on). */
    private static Activity ready(Activity confirm) {
        AppRun.waitUntil(() -> !ShowScreens.text(confirm, R.id.tv_user_info).isEmpty(), 5000);
        ShadowToast.reset();
        return confirm;
    }

    /** Fills in the buyer collecting the tickets and taps pay. */
    private static Activity pay(Activity confirm) {
        ShowScreens.type(confirm, R.id.ed_username, "李四");
        ShowScreens.type(confirm, R.id.ed_phone, "13900139000");
        confirm.findViewById(R.id.textView_pay).performClick();
        return confirm;
    }

    private static Dialog shownDialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppRun.visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        AppRun.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    private void assertNothingOrdered(Activity confirm) {
        AppRun.waitUntil(() -> true, 300);
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertTrue(screens.orders().isEmpty());
    }
}
