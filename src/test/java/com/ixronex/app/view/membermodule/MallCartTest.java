/*
 * Drives the mall's SKU sheet and cart screens against the test backend, and checks both the views
 * and the backend records the app changes. sheet opens a product detail, taps add-to-cart until
 * the started intent carries the SKUs, and launches that sheet. MallOrderTest reuses sheet, text
 * and visible. The cart tests seed cart rows through MallRun.inCart before opening the cart, then
 * work on rows through inRow and read totals from tv_total_price. Each test starts from a fresh
 * MallRun, and the mall data is restored afterwards.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ixronex.app.view.membermodule.MallRun.assertStarts;
import static com.ixronex.app.view.membermodule.MallRun.host;
import static com.ixronex.app.view.membermodule.MallRun.inRow;
import static com.ixronex.app.view.membermodule.MallRun.open;
import static com.ixronex.app.view.membermodule.MallRun.started;
import static com.ixronex.app.view.membermodule.MallRun.waitForText;
import static com.ixronex.app.view.membermodule.MallRun.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall's SKU sheet that adds to the cart, and the cart that changes, deletes and checks out its
 * items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MallCartTest {

    private MallRun mall;

    @Before
    public void setUp() {
        mall = new MallRun();
    }

    @After
    public void tearDown() {
        mall.restore();
    }

    /** The product page's add-to-cart button opens the SKU sheet once the SKUs have loaded. */
    static Activity sheet(int productId, String name) {
        Activity detail = open(() -> MyShopDetailActivity.luach(host(), productId, 0));
        waitForText(detail, name);
        Intent[] sheet = new Intent[1];
        // The tap is retried until the intent it starts carries a non-null datas extra, so a tap
        // made before the SKUs load does not count. Each try goes through started, which first
        // drops any intents already queued.
        AppRun.waitUntil(() -> (sheet[0] = started(() -> detail.findViewById(R.id.tv_add_car).performClick()))
                .getSerializableExtra("datas") != null, 10000);
        assertStarts(ShopGoodDetailActivity.class, sheet[0]);
        // Launched from the captured intent rather than through open, because that intent has
        // already been taken off the started queue.
        return MallRun.launch(sheet[0]);
    }

    /** A SKU and a quantity go to the cart, and the badge counts the cart's items. */
    @Test
    public void sheetAddsTheChosenQuantityToTheCart() {
        Activity sheet = sheet(4001, "草莓奶油蛋糕");
        MallRun.click(sheet, R.id.iv_plus);
        MallRun.click(sheet, R.id.iv_plus);
        // Two taps from the starting quantity of 1 give 3, and a total of 594 means 198 per unit
        // for the default SKU.
        assertEquals("3", text(sheet, R.id.tv_count));
        assertEquals("594", text(sheet, R.id.tv_total_price));

        MallRun.click(sheet, R.id.tv_add);
        waitForToast("加入购物车成功~");
        // The badge reads 1 because it counts cart items, not units: one item with quantity 3.
        assertEquals("1", text(sheet, R.id.tv_badgeview));
        assertTrue(sheet.isFinishing());
        // The backend record is checked too: SKU 43001 is stored with qty 3 for member 1.
        JsonObject item = mall.find("cartItems", "skuId", "43001");
        assertEquals(3, item.get("qty").getAsInt());
        assertEquals(1, item.get("memberid").getAsInt());
    }

    /** The quantity stays between 1 and the SKU's maximum (its limit, capped by stock). */
    @Test
    public void quantityStaysBetweenOneAndTheSkuMaximum() {
        Activity sheet = sheet(4001, "草莓奶油蛋糕");
        // Minus at quantity 1 leaves it at 1.
        MallRun.click(sheet, R.id.iv_less);
        assertEquals("1", text(sheet, R.id.tv_count));
        for (int i = 0; i < 6; i++) {
            MallRun.click(sheet, R.id.iv_plus);
        }
        // Six taps from 1 would reach 7, but the count stops at 5, this SKU's maximum.
        assertEquals("5", text(sheet, R.id.tv_count));

        // Choosing the 8寸 SKU lowers the maximum to 2, so three taps end at 2 and the total is 2 ×
        // 268 = 536.
        MallRun.tapText(sheet, "8寸");
        for (int i = 0; i < 3; i++) {
            MallRun.click(sheet, R.id.iv_plus);
        }
        assertEquals("2", text(sheet, R.id.tv_count));
        assertEquals("536", text(sheet, R.id.tv_total_price));
    }

    /** A product without SKUs closes the sheet with "暂无商品". */
    @Test
    public void productWithoutSkusHasNothingToChoose() {
        // Product 4005 has no SKUs, so the sheet shows the toast and finishes right after opening.
        Activity sheet = sheet(4005, "限量礼盒(已售罄)");
        waitForToast("暂无商品");
        assertTrue(sheet.isFinishing());
    }

    /** Change a quantity, delete an item, check out the selected one. */
    @Test
    public void cartChangesDeletesAndChecksOut() {
        // Seeded before the cart opens, so the first load already lists both items: 42001 holds
        // one of SKU 43003 and 42002 holds one of SKU 43004.
        mall.inCart(42001, 43003, 1);
        mall.inCart(42002, 43004, 1);
        Activity cart = open(() -> ShoppingActivity.luach(host()));
        waitForText(cart, "抹茶慕斯");
        waitForText(cart, "不锈钢保温杯");

        inRow(cart, "抹茶慕斯", row -> row.findViewById(R.id.tv_add).performClick());
        // The plus tap reaches the backend asynchronously, so the stored qty is polled rather than
        // asserted at once.
        AppRun.waitUntil(() -> mall.find("cartItems", "cartItemId", "42001").get("qty").getAsInt() == 2, 10000);
        inRow(cart, "不锈钢保温杯", row -> row.findViewById(R.id.buttonDelete).performClick());
        AppRun.waitUntil(() -> mall.find("cartItems", "cartItemId", "42002") == null, 10000);
        // The row disappears only after the list reloads, so this needs its own wait after the
        // backend delete.
        AppRun.waitUntil(() -> !MallRun.shows(cart, "不锈钢保温杯"), 10000);

        inRow(cart, "抹茶慕斯", row -> row.findViewById(R.id.cb_select).performClick());
        // With 抹茶慕斯 at quantity 2 the selected total is 136.0, that is 68 each.
        assertEquals("136.0", text(cart, R.id.tv_total_price));
        Activity confirm = open(() -> cart.findViewById(R.id.tv_pay).performClick());
        assertStarts(ShopGoodOrderConfrimActivity.class, confirm.getIntent());
        // Only the selected item's id is passed to the confirmation screen as cartItemIds.
        assertEquals("42001", confirm.getIntent().getStringExtra("cartItemIds"));
        // The phone number comes from the default address, so this wait makes sure the address has
        // loaded before paying.
        waitForText(confirm, "13800138000");
        Intent order = started(() -> confirm.findViewById(R.id.textView_pay).performClick());
        assertStarts(OrderDeatailActivity.class, order);
        String tradeno = order.getStringExtra("tradeno");
        JsonObject created = mall.find("orders", "tradeno", tradeno);
        // Checkout records a type S order for 136.0, removes the bought cart item and takes 2 from
        // SKU 43003's stock of 50, leaving 48.
        assertEquals("S", created.get("ordertype").getAsString());
        assertEquals(136.0, created.get("amount").getAsDouble(), 0.001);
        assertNull(mall.find("cartItems", "cartItemId", "42001"));
        assertEquals(48, mall.find("skus", "skuId", "43003").get("stock").getAsInt());
    }

    /** Unchecking one row after select-all unchecks the box and keeps the other row. */
    @Test
    public void uncheckingOneRowAfterSelectAllKeepsTheOthers() {
        mall.inCart(42001, 43003, 1);
        mall.inCart(42002, 43004, 1);
        Activity cart = open(() -> ShoppingActivity.luach(host()));
        waitForText(cart, "抹茶慕斯");
        waitForText(cart, "不锈钢保温杯");

        MallRun.click(cart, R.id.cb_shopping);
        // Select-all totals both rows: 68 + 89 = 157.0.
        assertEquals("157.0", text(cart, R.id.tv_total_price));
        // The row boxes follow select-all only after the list rebinds, so rowChecked lays the list
        // out again on each poll.
        AppRun.waitUntil(() -> rowChecked(cart, "抹茶慕斯"), 5000);
        inRow(cart, "抹茶慕斯", row -> row.findViewById(R.id.cb_select).performClick());
        // Unchecking one row must clear select-all but keep the other row checked, and the total
        // drops to the remaining 89.0.
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_shopping)).isChecked());
        assertTrue(rowChecked(cart, "不锈钢保温杯"));
        assertEquals("89.0", text(cart, R.id.tv_total_price));
    }

    /** Checking out with nothing selected asks to select. */
    @Test
    public void checkoutWithNothingSelectedAsksToSelect() {
        mall.inCart(42001, 43003, 1);
        Activity cart = open(() -> ShoppingActivity.luach(host()));
        waitForText(cart, "抹茶慕斯");
        MallRun.click(cart, R.id.tv_pay);
        waitForToast("请选择商品后进行支付");
        // Checked after the toast: no screen may have been started.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /** Lays the cart's list out again and answers whether the row's box is checked. */
    private static boolean rowChecked(Activity cart, String name) {
        // Forces a measure and layout at the list's current bounds so the RecyclerView applies
        // pending rebinds before the box is read.
        View list = cart.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // The lambda cannot assign a local, so the result comes back through a one-element array.
        // inRow throws if no row shows the name.
        boolean[] checked = new boolean[1];
        inRow(cart, name, row -> checked[0] = ((CheckBox) row.findViewById(R.id.cb_select)).isChecked());
        return checked[0];
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView or a subclass of it; a missing id throws a
        // NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean visible(Activity activity, int id) {
        // A missing id throws instead of answering false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
