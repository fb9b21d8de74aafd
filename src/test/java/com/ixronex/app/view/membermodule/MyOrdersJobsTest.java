/*
 * Exercises PayOrderActivity and the order detail screens under Robolectric against the in-process
 * backend. Each test first stores paid orders for member 1 through MemberData.paidOrder. It then
 * launches the order list, waits for the RecyclerView of a pager tab to fill, and taps or touches
 * a row to get the intent that row starts, which it launches in turn. listOf finds a tab's list by
 * its fragment tag, and shown lays that list out tall enough that every row is bound. items and
 * firstItem then count or locate order rows by their view_order_item child, skipping the header
 * and footer.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Backend;
import server.MemberData;

import static com.ixronex.app.view.membermodule.Screens.tap;
import static com.ixronex.app.view.membermodule.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders: PayOrderActivity's lists of paid movie, show, goods and mall orders, the movie and
 * goods order details and the show order detail. Nothing in the program starts these screens, so
 * they open by the intents their classes build.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobsTest {

    /**
     * Application context used to build the launch intents and to reach the clipboard and the
     * record of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Starts the backend that the order helpers write into and the screens read; the login
        // that follows belongs to member 1, whose orders the helpers add.
        AppRun.server();
        AppRun.login();
    }

    @Test
    public void movieOrdersLoadByPagesAndOpenTheirDetail() {
        // Paid movie orders that member 1 already has, so the expected count after the second page
        // load allows for them.
        int before = paidOrders("M");
        // Twelve orders are more than one page of ten, so seeing all of them needs a second load.
        for (int i = 1; i <= 12; i++) {
            movieOrder("订单影片" + i);
        }
        Activity orders = AppRun.launch(new Intent(app, PayOrderActivity.class));
        RecyclerView list = listOf(orders, 0);
        // The first page holds exactly ten order rows, and the assertion expects the order added
        // last to be among them.
        AppRun.waitUntil(() -> items(list) == 10, 10000);
        assertTrue(shown(list).contains("订单影片12"));

        // Reports that the list has come to rest after a scroll, which the test relies on to fetch
        // the next page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Only two pages are expected, so the total is capped at 20: with before = 0 it is 12, and
        // with before = 10 it is min(20, 22) = 20.
        AppRun.waitUntil(() -> items(list) == Math.min(20, before + 12), 10000);

        // firstItem skips the header position, and tap answers the intent that the row's click
        // starts.
        Intent detail = tap(list.findViewHolderForAdapterPosition(firstItem(list)).itemView
                .findViewById(R.id.view_order_item));
        assertEquals(MovieOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = AppRun.launch(detail);
        // The detail loads asynchronously, so the test waits for the movie name; the first row is
        // the order added last.
        AppRun.waitUntil(() -> text(screen, R.id.textView_orderdetail_moviename).equals("订单影片12"), 10000);
        // The seats are stored comma-separated ("5排3座,5排4座") and shown separated by a space.
        assertEquals("5排3座 5排4座", text(screen, R.id.textView_orderdetail_seat));
        assertEquals("8866 1234", text(screen, R.id.tv_keycode));
        // The trade number the list puts in the intent is shown unchanged on the detail.
        assertEquals(detail.getStringExtra("tradeno"), text(screen, R.id.textView_orderdetail_tradeno));
    }

    @Test
    public void eachTabListsItsOwnOrderType() {
        // One order for each of tabs 1 to 3: type D, a goods order of type G, and type S. Tab 0
        // holds the movie orders.
        order("D", "话剧《长夜》");
        goodsOrder("观影套餐券");
        order("S", "星际远航纪念T恤");
        Activity orders = AppRun.launch(new Intent(app, PayOrderActivity.class));
        ViewPager pager = orders.findViewById(R.id.view_pager);
        String[] titles = {"话剧《长夜》", "观影套餐券", "星际远航纪念T恤"};
        for (int tab = 1; tab <= 3; tab++) {
            // The page is selected before listOf, because the pager creates a tab's fragment only
            // as it brings that tab near.
            pager.setCurrentItem(tab);
            RecyclerView list = listOf(orders, tab);
            String title = titles[tab - 1];
            AppRun.waitUntil(() -> shown(list).contains(title), 10000);
            for (String other : titles) {
                // Comparing equals with contains fails both when a title is missing from its own
                // tab and when it shows on another tab.
                assertEquals(other.equals(title), shown(list).contains(other));
            }
        }
    }

    @Test
    public void goodsOrderShowsItsPassCodesToCopyAndBuysTickets() {
        // Keeps the trade number paidOrder assigned, to check it against the extra the row's
        // intent carries.
        String tradeno = goodsOrder("双人观影券");
        Activity orders = AppRun.launch(new Intent(app, PayOrderActivity.class));
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecyclerView list = listOf(orders, 2);
        AppRun.waitUntil(() -> shown(list).contains("双人观影券"), 10000);
        Intent intent = tap(list.findViewHolderForAdapterPosition(firstItem(list)).itemView
                .findViewById(R.id.view_order_item));
        assertEquals(GoodsOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tradeno, intent.getStringExtra("tradeno"));

        Activity detail = AppRun.launch(intent);
        LinearLayout codes = detail.findViewById(R.id.linearLayout_movie_code);
        // With the two comma-separated pass codes this layout ends up with four children, and the
        // test expects the second code in child 3.
        AppRun.waitUntil(() -> codes.getChildCount() == 4, 10000);
        assertEquals("双人观影券", text(detail, R.id.textView_orderdetail_moviename));
        View second = codes.getChildAt(3);
        assertEquals("QX-2002", ((TextView) second.findViewById(R.id.text_view_set_pay_pwd)).getText().toString());
        // Copy puts that code on the clipboard and shows a toast.
        second.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("QX-2002", clipboard.getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        // The finish button starts the ticket screen and also finishes the detail screen.
        assertEquals(BuyTicketActivity.class.getName(),
                tap(detail.findViewById(R.id.textView_finish)).getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void showOrderOpensItsDetailToCopyAndTrackTheDeliveryAndAsksBeforeDeleting() {
        // A show order with delivery (isexpress, a receiver address, one express entry and a query
        // URL), so that the detail shows its tracking part.
        JsonObject order = new JsonObject();
        order.addProperty("ordertype", "D");
        order.addProperty("title", "音乐剧《归途》");
        order.addProperty("amount", 380.0f);
        order.addProperty("addtime", "2026-12-10 19:00:00");
        order.addProperty("dateDesc", "2026-12-24 19:30");
        order.addProperty("venuesname", "大剧院");
        order.addProperty("priceDesc", "380元");
        order.addProperty("quantity", "1");
        order.addProperty("faceprice", "380");
        order.addProperty("dealprice", "380");
        order.addProperty("isexpress", true);
        JsonObject address = new JsonObject();
        address.addProperty("realname", "测试用户");
        address.addProperty("mobile", "13800138000");
        address.addProperty("address", "上海市人民路1号");
        order.add("receiveraddress", address);
        JsonObject express = new JsonObject();
        express.addProperty("expressname", "顺丰速运");
        express.addProperty("expressnumber", "SF1000200030");
        com.google.gson.JsonArray expresses = new com.google.gson.JsonArray();
        expresses.add(express);
        order.add("expressList", expresses);
        order.addProperty("expressQryUrl", "https://express.example/query?no=SF1000200030");
        order.addProperty("orderstatus", "S");
        String tradeno = MemberData.paidOrder(AppRun.server(), 1, order);

        Activity orders = AppRun.launch(new Intent(app, PayOrderActivity.class));
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView list = listOf(orders, 1);
        AppRun.waitUntil(() -> shown(list).contains("音乐剧《归途》"), 10000);
        // The rows of this list respond to touch events rather than performClick, so touch
        // dispatches a down and up pair on the row.
        Intent intent = touch(list, "音乐剧《归途》");
        assertEquals(ShowOrderDetail4Point2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tradeno, intent.getStringExtra("tradeno"));
        Activity detail = AppRun.launch(intent);
        // The express number appearing is the sign that the detail has finished loading.
        AppRun.waitUntil(() -> text(detail, R.id.tv_express_no).equals("SF1000200030"), 10000);
        assertTrue(AppRun.visibleTexts(detail.getWindow().getDecorView()).contains("音乐剧《归途》"));
        detail.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1000200030", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The look-up button opens the order's expressQryUrl as an ACTION_VIEW intent.
        Intent browser = tap(detail.findViewById(R.id.iv_look));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://express.example/query?no=SF1000200030", browser.getDataString());

        // Delete first shows a confirm dialog, and only its right button finishes the screen.
        detail.findViewById(R.id.tv_del_order).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("是否需要删除订单?", ((TextView) confirm.findViewById(R.id.textview_msg)).getText().toString());
        confirm.findViewById(R.id.button_right).performClick();
        assertTrue(detail.isFinishing());
    }

    // --- orders of the logged-in member (1), as the ordering areas add them, then paid

    private static int paidOrders(String type) {
        // Counts the backend's orders with memberid 1, the given ordertype and status "paid". It
        // answers 0 when the data has no "orders" array.
        int count = 0;
        JsonObject data = Backend.data(AppRun.server());
        if (data.has("orders")) {
            for (com.google.gson.JsonElement order : data.getAsJsonArray("orders")) {
                JsonObject o = order.getAsJsonObject();
                if (o.get("memberid").getAsInt() == 1 && type.equals(o.get("ordertype").getAsString())
                        && "paid".equals(o.get("status").getAsString())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * A type M order for two seats with a ticket code. paidOrder stores it as paid for member 1
     * and answers its trade number.
     */
    private static String movieOrder(String movie) {
        JsonObject order = new JsonObject();
        order.addProperty("ordertype", "M");
        order.addProperty("title", movie);
        order.addProperty("moviename", movie);
        order.addProperty("amount", 76.0f);
        order.addProperty("addtime", "2026-12-10 19:00:00");
        order.addProperty("screening", "2026-12-12 20:30");
        order.addProperty("playtime", "2026-12-12 20:30");
        order.addProperty("cinema", "星光影城");
        order.addProperty("moviehall", "3号厅");
        order.addProperty("seat", "5排3座,5排4座");
        order.addProperty("ticketcode", "8866 1234");
        order.addProperty("orderstatus", "S");
        order.addProperty("mobile", "13800138000");
        return MemberData.paidOrder(AppRun.server(), 1, order);
    }

    /**
     * A one-ticket order of the given type at 180, for the tabs other than movies and goods.
     */
    private static String order(String type, String title) {
        JsonObject order = new JsonObject();
        order.addProperty("ordertype", type);
        order.addProperty("title", title);
        order.addProperty("amount", 180.0f);
        order.addProperty("addtime", "2026-12-10 19:00:00");
        order.addProperty("playtime", "2026-12-20 19:30");
        order.addProperty("faceprice", "180");
        order.addProperty("dealprice", "180");
        order.addProperty("quantity", 1);
        order.addProperty("orderstatus", "S");
        return MemberData.paidOrder(AppRun.server(), 1, order);
    }

    /**
     * A type G order whose pass codes are stored as one comma-separated string.
     */
    private static String goodsOrder(String title) {
        JsonObject order = new JsonObject();
        order.addProperty("ordertype", "G");
        order.addProperty("title", title);
        order.addProperty("subtitle", "全国影城通用");
        order.addProperty("amount", 59.9f);
        order.addProperty("addtime", "2026-12-10 19:00:00");
        order.addProperty("expirydate", "2027-06-30");
        order.addProperty("goodscouponpass", "QX-2001,QX-2002");
        order.addProperty("paymethodtext", "支付宝");
        order.addProperty("mobile", "13800138000");
        return MemberData.paidOrder(AppRun.server(), 1, order);
    }

    // --- screens

    /** The list of the pager's tab (its fragments are created as the pager brings them near). */
    private static RecyclerView listOf(Activity orders, int tab) {
        // FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<position>". The
        // loop retries until that fragment exists and has a view, and the list carries the result
        // out of the lambda.
        ViewPager pager = orders.findViewById(R.id.view_pager);
        List<RecyclerView> lists = new ArrayList<>();
        AppRun.waitUntil(() -> {
            lists.clear();
            android.support.v4.app.Fragment fragment = ((android.support.v4.app.FragmentActivity) orders)
                    .getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
            if (fragment != null && fragment.getView() != null) {
                lists.add(fragment.getView().findViewById(R.id.recyclerview));
            }
            return !lists.isEmpty();
        }, 10000);
        return lists.get(0);
    }

    /** The texts of the list laid out at full length, as scrolling through it shows them. */
    private static List<String> shown(RecyclerView list) {
        // Measures the list at exactly 480 by 100000 pixels so that every row is laid out rather
        // than only a screenful; visibleTexts then reads all of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        return AppRun.visibleTexts(list);
    }

    /** Touches the list's row that shows the text (the show list takes taps by touch); answers the screen it starts. */
    private Intent touch(RecyclerView list, String text) {
        // Lays the list out first so its rows have positions. Clearing the started activities
        // makes the intent returned the one that this touch starts.
        shown(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRun.visibleTexts(row).contains(text)) {
                shadowOf(app).clearNextStartedActivities();
                // The centre of the row, in the list's coordinates, which is where
                // dispatchTouchEvent expects them.
                float x = row.getLeft() + row.getWidth() / 2f;
                float y = row.getTop() + row.getHeight() / 2f;
                long now = android.os.SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event comes 50 ms after the down, at the same point, so the list sees a
                // short tap.
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                // A one-element array carries the intent out of the lambda that polls for it.
                Intent[] next = new Intent[1];
                AppRun.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 5000);
                return next[0];
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The order rows the list holds (its adapter wraps them with a header and a footer). */
    private static int items(RecyclerView list) {
        // Lays the list out first so that each position has a holder, then counts only the holders
        // that contain view_order_item. For example, an adapter count of 12 with a header and a
        // footer gives 10.
        shown(list);
        int count = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(R.id.view_order_item) != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Answers the first adapter position that is bound to an order row; it expects an earlier call
     * to shown or items to have laid the list out.
     */
    private static int firstItem(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(R.id.view_order_item) != null) {
                return i;
            }
        }
        throw new AssertionError("no order shown");
    }
}
