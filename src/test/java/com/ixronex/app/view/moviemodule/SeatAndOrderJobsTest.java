package com.ixronex.app.view.moviemodule;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.accountmodule.IdCardsActivity;
import com.ixronex.app.view.membermodule.NeedPayActivity;
import com.ixronex.app.view.membermodule.OrderDeatailActivity;
import com.ixronex.app.view.membermodule.TicketRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing seats on MovieSeatTablePxActivity, with a real-name viewer from IdCardsActivity, and
 * confirming the order on FirmOrderActivity, with their checks.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatAndOrderJobsTest {

    private static final int ROWS = 5;
    private static final int COLUMNS = 7;

    @Before
    public void setUp() {
        TicketRun.loggedInWithoutOrders();
    }

    @After
    public void tearDown() {
        TicketRun.clearOrders();
    }

    /** The seat screen with a viewer chosen: the first tap opens the viewer list, a viewer is ticked and agreed to. */
    private ActivityController<MovieSeatTablePxActivity> seatScreenWithViewer() {
        ActivityController<MovieSeatTablePxActivity> seat = TicketRun.seatScreen(TicketRun.OPIID);
        MovieSeatTablePxActivity activity = seat.get();
        TicketRun.tapSeat(activity.seatTableView, 3, 1, ROWS, COLUMNS);
        Activity cards = AppRun.next(activity, 5000);
        seat.pause().stop();
        AppRun.waitUntil(() -> TicketRun.find(cards.getWindow().getDecorView(), "测试用户") != null, 5000);
        TicketRun.clickText(cards, "测试用户");
        cards.findViewById(R.id.tv_agree).performClick();
        assertTrue(cards.isFinishing());
        seat.restart().start().resume();
        TicketRun.waitForSeats(activity);
        return seat;
    }

    private String price(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_select_seat_price)).getText().toString();
    }

    /** A viewer is chosen, two seats in the first section (45 yuan its area), the server's check passes, the order screen opens. */
    @Test
    public void chooseSeatsAndConfirm() {
        MovieSeatTablePxActivity activity = seatScreenWithViewer().get();
        TicketRun.tapSeat(activity.seatTableView, 1, 1, ROWS, COLUMNS);
        TicketRun.tapSeat(activity.seatTableView, 1, 2, ROWS, COLUMNS);
        assertEquals("90", price(activity));
        activity.findViewById(R.id.ll_select_seat).performClick();
        Activity firm = AppRun.next(activity, 5000);
        assertTrue(firm instanceof FirmOrderActivity);
        assertEquals("2张(A排1座,A排2座)", ((TextView) firm.findViewById(R.id.textView_firmorder_seat)).getText().toString());
    }

    /** The second section's button loads that section's seat map. */
    @Test
    public void switchSection() {
        MovieSeatTablePxActivity activity = seatScreenWithViewer().get();
        TicketRun.clickText(activity, "二楼");
        TicketRun.waitForSeats(activity);
        TicketRun.tapSeat(activity.seatTableView, 2, 3, 2, 5);
        assertEquals("", activity.seatTableView.getRowSeatsStatus());
        TicketRun.tapSeat(activity.seatTableView, 2, 1, 2, 5);
        TicketRun.tapSeat(activity.seatTableView, 2, 2, 2, 5);
        assertEquals("22100", activity.seatTableView.getRowSeatsStatus());
    }

    /**
     * A showtime with price areas, as the showtime list hands them on: the legend lists them,
     * a seat of the second section costs its area's price (50 yuan), and so does the order (with the fee 3).
     */
    @Test
    public void priceAreas() {
        MovieSeatTablePxActivity activity = seatScreenWithViewer().get();
        List<String> texts = AppRun.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("45") && texts.contains("50"));
        TicketRun.clickText(activity, "二楼");
        TicketRun.waitForSeats(activity);
        TicketRun.tapSeat(activity.seatTableView, 1, 1, 2, 5);
        assertEquals("50", price(activity));
        activity.findViewById(R.id.ll_select_seat).performClick();
        Activity firm = AppRun.next(activity, 5000);
        firm.findViewById(R.id.textView_finish).performClick();
        AppRun.next(firm, 5000);
        assertEquals(53f, TicketRun.orders().get(0).get("amount").getAsFloat(), 0.01);
    }

    /** Seats chosen in one section are dropped when another section opens: only the new seat counts. */
    @Test
    public void otherSectionDropsTheChosenSeats() {
        MovieSeatTablePxActivity activity = seatScreenWithViewer().get();
        TicketRun.tapSeat(activity.seatTableView, 1, 1, ROWS, COLUMNS);
        TicketRun.clickText(activity, "二楼");
        TicketRun.waitForSeats(activity);
        TicketRun.tapSeat(activity.seatTableView, 1, 1, 2, 5);
        assertEquals("50", price(activity));
    }

    /** No more seats than the showtime's maxcanbuy (4). */
    @Test
    public void noMoreSeatsThanAllowed() {
        MovieSeatTablePxActivity activity = seatScreenWithViewer().get();
        for (int column = 1; column <= 5; column++) {
            TicketRun.tapSeat(activity.seatTableView, 2, column, ROWS, COLUMNS);
        }
        assertEquals("180", price(activity));
        assertEquals("2222000", activity.seatTableView.getRowSeatsStatus());
    }

    /** A single free seat left beside the choice is refused by the server: the warning strip, no order screen. */
    @Test
    public void seatCheckRefuses() {
        MovieSeatTablePxActivity activity = seatScreenWithViewer().get();
        TicketRun.tapSeat(activity.seatTableView, 1, 2, ROWS, COLUMNS);
        activity.findViewById(R.id.ll_select_seat).performClick();
        AppRun.waitUntil(() -> activity.findViewById(R.id.ll_seat_warning).getVisibility() == View.VISIBLE, 5000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The first tap with no viewer chosen opens the viewer list and chooses no seat. */
    @Test
    public void firstTapWithoutViewer() {
        MovieSeatTablePxActivity activity = TicketRun.seatScreen(TicketRun.OPIID).get();
        TicketRun.tapSeat(activity.seatTableView, 1, 3, ROWS, COLUMNS);
        assertEquals(IdCardsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.linearLayout_show_select_seat).getVisibility() != View.VISIBLE);
        assertEquals("", price(activity));
    }

    /** A showtime without a seat map. */
    @Test
    public void noSeatMap() {
        TicketRun.seatScreenLoading("50003");
        AppRun.waitUntil(() -> "座位图获取失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /**
     * A seeded showtime bought from its cinema screen's showtime button: the order is created
     * for the seats, the pay screen opens, and the next seat map shows them sold.
     */
    @Test
    public void confirmOrder() {
        Activity firm = firmOrderOf(1, 2);
        firm.findViewById(R.id.textView_finish).performClick();
        Activity pay = AppRun.next(firm, 5000);
        assertTrue(pay instanceof OrderDeatailActivity);
        List<JsonObject> orders = TicketRun.orders();
        assertEquals(1, orders.size());
        assertEquals("A排1座 A排2座", orders.get(0).get("seatdesc").getAsString());
        assertEquals(96f, orders.get(0).get("amount").getAsFloat(), 0.01);

        MovieSeatTablePxActivity again = TicketRun.seatScreen(TicketRun.OPIID).get();
        TicketRun.tapSeat(again.seatTableView, 1, 1, ROWS, COLUMNS);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** With an unpaid order the server answers 6021; the dialog leads to the unpaid order. */
    @Test
    public void unpaidOrderExists() {
        Activity firm = firmOrderOf(1, 2);
        firm.findViewById(R.id.textView_finish).performClick();
        AppRun.next(firm, 5000);
        Activity second = firmOrderOf(3, 4);
        second.findViewById(R.id.textView_finish).performClick();
        AppRun.waitUntil(() -> TicketRun.dialogShows("您当前还有未支付的订单，不能重复下单, 请先取消订单或继续完成支付!"), 5000);
        TicketRun.clickDialog(R.id.button_right);
        assertEquals(NeedPayActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, TicketRun.orders().size());
    }

    /** A showtime that has closed (30 minutes before it starts) while the order was confirmed is refused, with the server's message. */
    @Test
    public void closedShowtimeRefused() {
        Activity firm = firmOrderOf(1, 2);
        TicketRun.seed().getAsJsonArray("opis").get(0).getAsJsonObject().addProperty("playtime",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + 10 * 60 * 1000L)));
        firm.findViewById(R.id.textView_finish).performClick();
        AppRun.waitUntil(() -> "临近开场,停止购票".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(0, TicketRun.orders().size());
    }

    /** The order screen for two seats of row A, as the seat screen hands it on. */
    private Activity firmOrderOf(int first, int second) {
        MovieSeatTablePxActivity activity = seatScreenWithViewer().get();
        TicketRun.tapSeat(activity.seatTableView, 1, first, ROWS, COLUMNS);
        TicketRun.tapSeat(activity.seatTableView, 1, second, ROWS, COLUMNS);
        activity.findViewById(R.id.ll_select_seat).performClick();
        return AppRun.next(activity, 5000);
    }
}
