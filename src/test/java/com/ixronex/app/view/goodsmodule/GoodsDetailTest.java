/*
 * Drives the goods detail screen for goods 4501 and 4502 against MallRun's data and checks what
 * each action leaves there. It checks that the quantity stops at the stock and that buying stores
 * an order whose tradeno rides on the intent. It also checks that cancelling the pay screen gives
 * the stock back, that goods not for sale keep buy unclickable, and that an existing unpaid order
 * sends the user to NeedPayActivity. Each test gets a new MallRun in setUp and calls restore on it
 * in tearDown, so stock drops and added orders are undone between tests.
 */
package com.ixronex.app.view.goodsmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.membermodule.MallRun;
import com.ixronex.app.view.membermodule.NeedPayActivity;
import com.ixronex.app.view.membermodule.OrderDeatailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ixronex.app.view.membermodule.MallRun.assertStarts;
import static com.ixronex.app.view.membermodule.MallRun.host;
import static com.ixronex.app.view.membermodule.MallRun.open;
import static com.ixronex.app.view.membermodule.MallRun.started;
import static com.ixronex.app.view.membermodule.MallRun.tapText;
import static com.ixronex.app.view.membermodule.MallRun.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A goods item's page, its quantity within the stock, and buying it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class GoodsDetailTest {

    /**
     * One per test, made in setUp. The tests read and change its stored orders and goods through
     * find and list.
     */
    private MallRun mall;

    @Before
    public void setUp() {
        mall = new MallRun();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, pass or fail, so restore is reached even when an
        // assertion throws.
        mall.restore();
    }

    /** The page and its stock cap: the quantity stops at the stock; buying makes the order. */
    @Test
    public void buysAQuantityUpToTheStock() {
        Activity goods = open(() -> GoodsDetailActivity.luach(host(), 4501));
        waitForText(goods, "爆米花+可乐");
        assertTrue(MallRun.shows(goods, "（库存余量3件）"));
        // 25 is the unit price the amount check below relies on.
        assertTrue(MallRun.shows(goods, "25"));
        // Four taps is one more than the stock of 3, so the last tap must leave the quantity at 3.
        for (int i = 0; i < 4; i++) {
            tapText(goods, "+");
        }
        assertTrue(MallRun.shows(goods, "3"));

        Intent order = started(() -> goods.findViewById(R.id.textView_goodsdetail_buy).performClick());
        assertStarts(OrderDeatailActivity.class, order);
        assertTrue(order.getBooleanExtra("isGood", false));
        // The tradeno extra links the started order screen to the order record stored by the buy.
        JsonObject created = mall.find("orders", "tradeno", order.getStringExtra("tradeno"));
        assertEquals("G", created.get("ordertype").getAsString());
        assertEquals(3, created.get("quantity").getAsInt());
        // 3 × 25 = 75.0. The delta absorbs double rounding.
        assertEquals(75.0, created.get("amount").getAsDouble(), 0.001);
        // Stock is taken when the order is made, before any payment: 3 − 3 = 0.
        assertEquals(0, mall.find("goods", "id", "4501").get("remainnum").getAsInt());
    }

    /** A cancelled order gives its stock back: the page offers all 3 again. */
    @Test
    public void cancelledOrderGivesItsStockBack() {
        Activity goods = open(() -> GoodsDetailActivity.luach(host(), 4501));
        waitForText(goods, "爆米花+可乐");
        tapText(goods, "+");
        tapText(goods, "+");
        // launch brings up the pay screen from the captured intent, so back can be pressed on it.
        Activity pay = MallRun.launch(started(() -> goods.findViewById(R.id.textView_goodsdetail_buy).performClick()));
        pay.onBackPressed();
        MallRun.dialogWith(R.id.button_right).findViewById(R.id.button_right).performClick();
        // Polls up to 10 s for the order at index 1 of the stored list, where the new order is
        // expected, to reach "cancel".
        AppRun.waitUntil(() -> "cancel".equals(mall.list("orders").get(1).getAsJsonObject().get("status").getAsString()), 10000);

        // A fresh page must show the full stock of 3 again.
        waitForText(open(() -> GoodsDetailActivity.luach(host(), 4501)), "（库存余量3件）");
    }

    /** Goods that cannot be bought keep the buy button off. */
    @Test
    public void goodsThatCannotBeBoughtKeepTheButtonOff() {
        Activity goods = open(() -> GoodsDetailActivity.luach(host(), 4502));
        waitForText(goods, "活动已结束");
        assertFalse(goods.findViewById(R.id.textView_goodsdetail_buy).isClickable());
    }

    /** With an unpaid order the server answers 6021 and the app offers the unpaid order. */
    @Test
    public void unpaidOrderLeadsToTheUnpaidOrders() {
        // Deep copy, so the seeded order S202612010001 itself is left as it was.
        JsonObject unpaid = mall.find("orders", "tradeno", "S202612010001").deepCopy();
        unpaid.addProperty("tradeno", "S202612010003");
        unpaid.addProperty("status", "new");
        mall.list("orders").add(unpaid);
        Activity goods = open(() -> GoodsDetailActivity.luach(host(), 4501));
        waitForText(goods, "爆米花+可乐");
        MallRun.click(goods, R.id.textView_goodsdetail_buy);
        Dialog dialog = MallRun.dialogWith(R.id.button_right);
        assertStarts(NeedPayActivity.class, started(() -> dialog.findViewById(R.id.button_right).performClick()));
        // No order was made, so the stock stays at 3.
        assertEquals(3, mall.find("goods", "id", "4501").get("remainnum").getAsInt());
    }
}
