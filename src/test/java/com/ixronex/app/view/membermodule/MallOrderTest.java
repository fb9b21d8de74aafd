/*
 * Covers buying mall products now: from the SKU sheet's next button to the confirmation screen,
 * then paying. Checks the order the backend records, the stock, and the toasts or dialogs that
 * block an order with no delivery time, no address, unticked terms or an existing unpaid order.
 * confirm builds on MallCartTest.sheet, and pay wraps tapPay in started to return the intent of
 * the screen that paying starts. The last tests check a paid order's detail screen and a total
 * computed from a decimal price. Tests change backend data through MallRun, and restore puts it
 * back.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.showmodule.AddAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.ixronex.app.view.membermodule.MallCartTest.text;
import static com.ixronex.app.view.membermodule.MallRun.assertStarts;
import static com.ixronex.app.view.membermodule.MallRun.host;
import static com.ixronex.app.view.membermodule.MallRun.open;
import static com.ixronex.app.view.membermodule.MallRun.started;
import static com.ixronex.app.view.membermodule.MallRun.waitForText;
import static com.ixronex.app.view.membermodule.MallRun.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a mall product now with address, delivery time and greeting, the checks before the order
 * is made, and a mall order's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MallOrderTest {

    private MallRun mall;

    @Before
    public void setUp() {
        mall = new MallRun();
    }

    @After
    public void tearDown() {
        mall.restore();
    }

    /** The SKU sheet's next button opens the order confirmation for the chosen SKU. */
    private static Activity confirm(int productId, String name) {
        Activity sheet = MallCartTest.sheet(productId, name);
        // open captures the intent that the tap starts and launches it, so confirm returns a real
        // activity holding that intent.
        Activity confirm = open(() -> sheet.findViewById(R.id.tv_next).performClick());
        assertStarts(ShopGoodOrderConfrimActivity.class, confirm.getIntent());
        return confirm;
    }

    /** Taps pay, past the pay button's fast-click guard. */
    private static void tapPay(Activity confirm) {
        // Advances the main looper's clock by 2 seconds first, so the tap is not dropped for
        // coming too soon after opening or after an earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MallRun.click(confirm, R.id.textView_pay);
    }

    /** The screen that paying starts. */
    private static Intent pay(Activity confirm) {
        return started(() -> tapPay(confirm));
    }

    /** Buy now with the default address; the order is made and the stock goes down. */
    @Test
    public void buyNowCreatesTheOrder() {
        Activity confirm = confirm(4002, "抹茶慕斯");
        waitForText(confirm, "13800138000");
        // Waiting for the shipping fee to read 0 makes sure the order is placed after the fee has
        // loaded.
        AppRun.waitUntil(() -> text(confirm, R.id.tv_expressfree).equals("0"), 10000);
        ((EditText) confirm.findViewById(R.id.et_remarks)).setText("少糖");

        Intent order = pay(confirm);
        assertStarts(OrderDeatailActivity.class, order);
        // The order screen receives isGood true and the new order's tradeno.
        assertTrue(order.getBooleanExtra("isGood", false));
        JsonObject created = mall.find("orders", "tradeno", order.getStringExtra("tradeno"));
        assertEquals("S", created.get("ordertype").getAsString());
        assertEquals("new", created.get("status").getAsString());
        // One 抹茶慕斯 costs 68.0, the remark is stored as memberRemark, and SKU 43003's stock drops
        // from 50 to 49.
        assertEquals(68.0, created.get("amount").getAsDouble(), 0.001);
        assertEquals("少糖", created.get("memberRemark").getAsString());
        assertEquals(49, mall.find("skus", "skuId", "43003").get("stock").getAsInt());
    }

    /** A cake needs a delivery time and takes a greeting text. */
    @Test
    public void cakeOrderTakesDeliveryTimeAndGreeting() {
        Activity confirm = confirm(4001, "草莓奶油蛋糕");
        waitForText(confirm, "13800138000");
        // Until a delivery time is chosen, the error hint is visible and tapping pay only shows a
        // toast.
        assertTrue(MallCartTest.visible(confirm, R.id.tv_error));
        tapPay(confirm);
        waitForToast("请选择配送时间");

        MallRun.click(confirm, R.id.view_delivery_time);
        Dialog time = ShadowDialog.getLatestDialog();
        // Confirms the dialog's default choice, and the shown time must end with the 10:00-11:00
        // slot.
        time.findViewById(R.id.tv_sure).performClick();
        String chosen = text(confirm, R.id.tv_delivery_time);
        assertTrue(chosen, chosen.endsWith("-10:00-11:00"));

        Intent greeting = started(() -> confirm.findViewById(R.id.view_birthday_txt).performClick());
        Activity birthday = MallRun.launch(greeting);
        ((EditText) birthday.findViewById(R.id.editText_birthday_txt)).setText("生日快乐");
        MallRun.tapText(birthday, "完成");
        assertTrue(birthday.isFinishing());
        // Robolectric does not pass results between activities by itself, so the greeting screen's
        // result intent is handed to the confirmation screen by hand.
        shadowOf(confirm).receiveResult(greeting, Activity.RESULT_OK, shadowOf(birthday).getResultIntent());
        assertEquals("生日快乐", text(confirm, R.id.tv_birthday_txt));

        Intent order = pay(confirm);
        JsonObject created = mall.find("orders", "tradeno", order.getStringExtra("tradeno"));
        // The first ten characters of the shown choice are stored as deliverydate, and the hour
        // range is stored as deliveryhour.
        assertEquals(chosen.substring(0, 10), created.get("deliverydate").getAsString());
        assertEquals("10:00-11:00", created.get("deliveryhour").getAsString());
        assertEquals("生日快乐", created.get("birthdaytxt").getAsString());
    }

    /** Without an address the order asks for one. */
    @Test
    public void orderWithoutAddressAsksForOne() {
        // The address list is emptied before the confirmation screen opens, so no default address
        // loads.
        mall.seed().add("dramaAddresses", new JsonArray());
        Activity confirm = confirm(4002, "抹茶慕斯");
        tapPay(confirm);
        waitForToast("请添加收货地址");

        // once the empty address list is in, the address row adds an address
        Intent[] next = new Intent[1];
        // The tap is repeated because the row opens the add-address screen only once the empty
        // list has loaded. Any other started screen is skipped until one names AddAddressActivity.
        AppRun.waitUntil(() -> {
            confirm.findViewById(R.id.view_express_address).performClick();
            next[0] = shadowOf(MallRun.app()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(AddAddressActivity.class.getName());
        }, 10000);
    }

    /** The terms must stay ticked. */
    @Test
    public void orderWithoutAgreementAsksToTickIt() {
        Activity confirm = confirm(4002, "抹茶慕斯");
        waitForText(confirm, "13800138000");
        // The terms box starts ticked, so one tap unticks it.
        MallRun.click(confirm, R.id.iv_allow_check);
        tapPay(confirm);
        waitForToast("请勾选服务条款协议");
    }

    /** With an unpaid order the server answers 6021 and the app offers the unpaid order. */
    @Test
    public void unpaidOrderLeadsToTheUnpaidOrders() {
        // Copying the existing order S202612010001 under a new tradeno with status new gives the
        // member an unpaid order.
        JsonObject unpaid = mall.find("orders", "tradeno", "S202612010001").deepCopy();
        unpaid.addProperty("tradeno", "S202612010002");
        unpaid.addProperty("status", "new");
        mall.list("orders").add(unpaid);
        Activity confirm = confirm(4002, "抹茶慕斯");
        waitForText(confirm, "13800138000");
        tapPay(confirm);
        // Waits for the dialog that holds button_right, then checks its message and what its right
        // button starts.
        Dialog dialog = MallRun.dialogWith(R.id.button_right);
        assertEquals("您当前还有未支付的订单，不能重复下单, 请先取消订单或继续完成支付!",
                ((android.widget.TextView) dialog.findViewById(R.id.textview_msg)).getText().toString());
        assertStarts(NeedPayActivity.class, started(() -> dialog.findViewById(R.id.button_right).performClick()));
    }

    /** An unpaid order past its time to pay gives its stock back and keeps no new order out. */
    @Test
    public void expiredOrderBlocksNoNewOrder() {
        Activity first = confirm(4002, "抹茶慕斯");
        waitForText(first, "13800138000");
        JsonObject old = mall.find("orders", "tradeno", pay(first).getStringExtra("tradeno"));
        // Moves the first order's expiry 3 hours into the past: 3 × 3600 × 1000 = 10,800,000 ms.
        old.addProperty("expiresAt", old.get("expiresAt").getAsLong() - 3 * 3600 * 1000L);

        Activity confirm = confirm(4002, "抹茶慕斯");
        waitForText(confirm, "13800138000");
        // A second order is created despite the old unpaid one. Stock ends at 49 because the
        // expired order gives its unit back: 50 − 1 + 1 − 1.
        assertStarts(OrderDeatailActivity.class, pay(confirm));
        assertEquals(49, mall.find("skus", "skuId", "43003").get("stock").getAsInt());
    }

    /** A paid mall order's detail; its tracking number is copied; delete asks first. */
    @Test
    public void mallOrderDetailShowsTheOrderAndCopiesTracking() {
        Activity detail = open(() -> ShopOrderDetailActivity.luach(host(), "S202612010001"));
        // luach starts ShopOrderDetail4Point2Activity, not ShopOrderDetailActivity itself.
        assertStarts(ShopOrderDetail4Point2Activity.class, detail.getIntent());
        waitForText(detail, "S202612010001");
        waitForText(detail, "SF1234567890");
        assertTrue(MallRun.shows(detail, "张三"));
        assertTrue(MallRun.shows(detail, "会员卡支付"));
        waitForText(detail, "不锈钢保温杯");

        MallRun.click(detail, R.id.iv_copy);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the tracking number on the clipboard as the first item of the clip.
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Intent browser = started(() -> detail.findViewById(R.id.iv_look).performClick());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The look button starts a view intent to the tracking URL with the number as its no
        // parameter.
        assertEquals("https://express.example/track?no=SF1234567890", browser.getDataString());

        MallRun.click(detail, R.id.tv_del_order);
        Dialog dialog = MallRun.dialogWith(R.id.button_right);
        assertEquals("是否需要删除订单?",
                ((android.widget.TextView) dialog.findViewById(R.id.textview_msg)).getText().toString());
        // Confirming the dialog deletes the order, shows the toast and finishes the screen.
        dialog.findViewById(R.id.button_right).performClick();
        waitForToast("订单删除成功！~");
        assertTrue(detail.isFinishing());
    }

    /** Buying three of a 19.9 product shows the total 59.7, without floating-point noise. */
    @Test
    public void buyNowTotalOfDecimalPrice() {
        // The price is changed before the sheet opens, so the sheet loads the new 19.9 sellPrice.
        mall.find("skus", "skuId", "43003").addProperty("sellPrice", "19.9");
        Activity sheet = MallCartTest.sheet(4002, "抹茶慕斯");
        MallRun.click(sheet, R.id.iv_plus);
        MallRun.click(sheet, R.id.iv_plus);
        Activity confirm = open(() -> sheet.findViewById(R.id.tv_next).performClick());
        assertStarts(ShopGoodOrderConfrimActivity.class, confirm.getIntent());
        // Three units: plain double multiplication of 19.9 × 3 gives 59.699999999999996, but the
        // screen must show 59.7.
        assertEquals("59.7", text(confirm, R.id.tv_price));
    }
}
