/*
 * Tests for the delivery-address screens run against a new ShowScreens per test, whose `data` JSON
 * holds the addresses the screens read and change. Screens are opened with launch or tap, and
 * assertions read the results back from that JSON with find. addScreen and editScreen both start
 * from selectScreen, which waits for the seeded address row before returning. assertRefused
 * depends on the seed holding exactly one address. pickDeliveryAddress follows a full path from
 * the ticket screen through the confirm screen and the address list to the created order.
 */
package com.ixronex.app.view.showmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.membermodule.OrderDeatailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking a delivery address for posted show tickets, and adding, changing and deleting addresses
 * (the member centre's address row opens the same list).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * A fresh instance per test keeps data changes from one test out of the next.
     */
    private ShowScreens screens;

    @Before
    public void setUp() {
        screens = new ShowScreens();
    }

    @After
    public void tearDown() {
        // Each screens instance is closed after its test.
        screens.close();
    }

    /** The posted session of 雷雨, the Beijing address picked from the list, its fee, the order. */
    @Test
    public void pickDeliveryAddress() {
        // The seeded address is copied and given a new id, a new province and a non-default flag.
        // This gives the list a second address whose delivery fee differs from the default's.
        JsonObject beijing = screens.find("dramaAddresses", "id", "41001").deepCopy();
        beijing.addProperty("id", "41002");
        beijing.addProperty("realname", "李四");
        beijing.addProperty("mobile", "13900139000");
        beijing.addProperty("provincecode", "110000");
        beijing.addProperty("provincename", "北京");
        beijing.addProperty("isdefault", "N");
        screens.data.getAsJsonArray("dramaAddresses").add(beijing);

        Activity tickets = screens.tickets("雷雨");
        ShowScreens.row(tickets, ShowScreens.session(2)).performClick();
        // Picking the second session sets the ticket total to 120, which is the base of both
        // amounts checked below.
        AppRun.waitUntil(() -> ShowScreens.text(tickets, R.id.tv_total_price).equals("120"), 5000);
        Activity confirm = screens.tap(tickets, tickets.findViewById(R.id.tv_next));
        // The default address brings a fee of 10, so the bottom amount is 120 + 10 = 130.
        AppRun.waitUntil(() -> ShowScreens.text(confirm, R.id.tv_expressfree).equals("10"), 5000);
        assertEquals("张三  13800138000", ShowScreens.text(confirm, R.id.tv_user_info));
        assertEquals("130", ShowScreens.text(confirm, R.id.textview_amount_bottom));

        Activity select = screens.tap(confirm, confirm.findViewById(R.id.view_user_express_address));
        assertEquals(SelectAddressActivity.class, select.getClass());
        // The row's text view itself may carry no listener, so the click goes to the nearest
        // ancestor that has one.
        clickableParent(ShowScreens.row(select, "李四  13900139000")).performClick();
        assertTrue(select.isFinishing());
        // Switching to the other address raises the fee to 15, so the amount becomes 120 + 15 =
        // 135.
        AppRun.waitUntil(() -> ShowScreens.text(confirm, R.id.tv_expressfree).equals("15"), 5000);
        assertEquals("李四  13900139000", ShowScreens.text(confirm, R.id.tv_user_info));
        assertEquals("135", ShowScreens.text(confirm, R.id.textview_amount_bottom));

        confirm.findViewById(R.id.textView_pay).performClick();
        Intent[] pay = new Intent[1];
        // A one-slot array lets the lambda store the intent. The wait polls until an activity has
        // been started.
        AppRun.waitUntil(() -> (pay[0] = shadowOf(confirm).getNextStartedActivity()) != null, 5000);
        assertEquals(OrderDeatailActivity.class.getName(), pay[0].getComponent().getClassName());
        JsonObject order = screens.orders().get(0);
        // The order stores the amount as a float, so it is compared with a 0.001 tolerance.
        assertEquals(135f, order.get("amount").getAsFloat(), 0.001);
        assertEquals("李四", order.getAsJsonObject("receiveraddress").get("realname").getAsString());
    }

    /** Add an address (region from the picker), make it the default, then delete it. */
    @Test
    public void addEditAndDeleteAnAddress() {
        Activity add = addScreen();
        ShowScreens.type(add, R.id.ed_name, "王五");
        ShowScreens.type(add, R.id.ed_phone, "13700137000");
        ShowScreens.type(add, R.id.ed_address, "南京路2号");
        add.findViewById(R.id.tv_city).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is confirmed without any scrolling, so the region is whatever it shows first.
        ShowScreens.withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("上海  上海市  黄浦区", ShowScreens.text(add, R.id.tv_city));
        add.findViewById(R.id.button_save).performClick();
        assertEquals("添加成功", ShowScreens.toast());
        assertTrue(add.isFinishing());
        JsonObject added = screens.find("dramaAddresses", "realname", "王五");
        assertEquals("黄浦区", added.get("countyname").getAsString());
        // A newly added address is not the default.
        assertEquals("N", added.get("isdefault").getAsString());

        Activity edit = editScreen("王五  13700137000");
        assertEquals("王五", ShowScreens.text(edit, R.id.ed_name));
        ShowScreens.type(edit, R.id.ed_address, "南京路3号");
        edit.findViewById(R.id.cb_default).performClick();
        // The earlier "添加成功" toast is cleared so that toast() reports only the edit's message.
        ShadowToast.reset();
        edit.findViewById(R.id.button_save).performClick();
        assertEquals("修改成功", ShowScreens.toast());
        assertEquals("南京路3号", added.get("address").getAsString());
        assertEquals("Y", added.get("isdefault").getAsString());
        // Making the new address the default turns the flag off on the seeded one.
        assertEquals("N", screens.find("dramaAddresses", "id", "41001").get("isdefault").getAsString());

        Activity delete = editScreen("王五  13700137000");
        ShadowToast.reset();
        ShowScreens.withText(delete.getWindow().getDecorView(), "删除").performClick();
        assertEquals("删除成功", ShowScreens.toast());
        // find yields null once no address has that name.
        assertNull(screens.find("dramaAddresses", "realname", "王五"));
    }

    /** No name. */
    @Test
    public void nameIsNeeded() {
        assertRefused("", "13700137000", "南京路2号", "请输入收货人姓名");
    }

    /** A phone number that is not one. */
    @Test
    public void phoneMustBeAMobileNumber() {
        assertRefused("王五", "12345", "南京路2号", "请输入正确格式的联系电话");
    }

    /** No street. */
    @Test
    public void streetIsNeeded() {
        assertRefused("王五", "13700137000", "", "请填写街道、门牌号等");
    }

    /**
     * Fills the add form with one bad field, saves, and expects the given toast with the address
     * count still at the seeded one.
     */
    private void assertRefused(String name, String phone, String street, String message) {
        Activity add = addScreen();
        ShowScreens.type(add, R.id.ed_name, name);
        ShowScreens.type(add, R.id.ed_phone, phone);
        ShowScreens.type(add, R.id.ed_address, street);
        add.findViewById(R.id.button_save).performClick();
        assertEquals(message, ShowScreens.toast());
        assertEquals(1, screens.data.getAsJsonArray("dramaAddresses").size());
    }

    /** The address list as the member centre's address row opens it, loaded. */
    private Activity selectScreen() {
        Activity select = screens.launch(new Intent(ShowScreens.APP, SelectAddressActivity.class));
        // Looking up the seeded row doubles as the wait for the list to load.
        ShowScreens.row(select, "张三  13800138000");
        return select;
    }

    /** The add screen from the list's "添加". */
    private Activity addScreen() {
        Activity select = selectScreen();
        // Toasts from earlier steps are cleared so that later toast checks see only this screen's.
        ShadowToast.reset();
        return screens.tap(select, ShowScreens.withText(select.getWindow().getDecorView(), "添加"));
    }

    /** The edit screen from the row's edit button. */
    private Activity editScreen(String row) {
        Activity select = selectScreen();
        // The edit image sits in the row's parent and not in the text view that row() finds.
        View item = (View) ShowScreens.row(select, row).getParent();
        return screens.tap(select, item.findViewById(R.id.imageView_edit));
    }

    private static View clickableParent(View view) {
        // The loop climbs parents until it finds a view with a click listener, so the view passed
        // in must lie inside such an ancestor.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
