package com.ixronex.app.view.accountmodule;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.sdk.wechat.WeChatAction;
import com.ixronex.app.view.accountmodule.fragment.CouponFragment;
import com.ixronex.app.view.accountmodule.fragment.DiamondFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.ixronex.app.view.accountmodule.AccountScreens.data;
import static com.ixronex.app.view.accountmodule.AccountScreens.find;
import static com.ixronex.app.view.accountmodule.AccountScreens.list;
import static com.ixronex.app.view.accountmodule.AccountScreens.shows;
import static com.ixronex.app.view.accountmodule.AccountScreens.started;
import static com.ixronex.app.view.accountmodule.AccountScreens.tap;
import static com.ixronex.app.view.accountmodule.AccountScreens.type;
import static com.ixronex.app.view.accountmodule.AccountScreens.waitForRow;
import static com.ixronex.app.view.accountmodule.AccountScreens.waitForText;
import static com.ixronex.app.view.accountmodule.AccountScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet with its balance, top-ups and coupons, a top-up by recharge card, and one by WeChat
 * Pay or Alipay (their stand-ins never pay). Nothing in the program opens the wallet, so it opens
 * by its own intent.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only activities built by controller are collected here; those brought up with AppRun.launch
     * are not destroyed in tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private JsonElement ticketSwitch;

    @Before
    public void setUp() {
        AppRun.server();
        AppRun.login();
        // A deep copy is needed because couponSwitchOffKeepsCouponsClosed changes the live object
        // inside data(); keeping a reference to it would restore nothing.
        ticketSwitch = data().get("ticketSwitch").deepCopy();
    }

    @After
    public void tearDown() {
        data().add("ticketSwitch", ticketSwitch);
        WeChatAction.getInstance().setInstalled(true);
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void walletShowsBalanceTopUpsAndCoupons() {
        account(120, false);
        Activity wallet = start(MyAccountActivity.class);
        waitForBalance(wallet, "120");
        RecyclerView charges = list(wallet, DiamondFragment.class);
        waitForRow(charges, "R202601010001");
        row(charges, "R202601010001").performClick();
        // The popup opens only after the click is handled, so the test waits for it; popup()
        // returns the application's most recently shown popup window.
        AppRun.waitUntil(() -> popup() != null && popup().isShowing(), 10000);
        assertTrue(shows(popup().getContentView(), "R202601010001"));
        assertTrue(shows(popup().getContentView(), "充值卡充值120钻石"));
        popup().dismiss();

        tap(wallet, R.id.ll_coup);
        waitForRow(list(wallet, CouponFragment.class), "20元观影券");
        // The count shown on screen must equal the number of matching coupons in the backend data.
        assertEquals(String.valueOf(AccountScreens.count("coupon", true)), text(wallet, R.id.textView_coup_count));
        tap(wallet, "添加卡券");
        started(wallet, AddCouponActivity.class);
    }

    @Test
    public void couponSwitchOffKeepsCouponsClosed() {
        // The switch is turned off before the wallet is built, so the screen already reads it when
        // it loads.
        data().getAsJsonObject("ticketSwitch").addProperty("coupon", false);
        Activity wallet = start(MyAccountActivity.class);
        waitForText(wallet, "卡券系统不可用！！");
        tap(wallet, R.id.ll_coup);
        tap(wallet, "添加卡券");
        // A null here means tapping 添加卡券 started no screen.
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void rechargeCardCodeTopsUpTheBalance() {
        account(50, false);
        JsonObject card = rechargeCard("DMTEST1", 100);
        // Kept as a controller rather than an Activity so the wallet can be paused and resumed
        // later in the test.
        ActivityController<MyAccountActivity> wallet = controller(MyAccountActivity.class);
        waitForBalance(wallet.get(), "50");
        tap(wallet.get(), "充值");
        Activity recharge = AppRun.launch(started(wallet.get(), DiamondRechargeActivity.class));
        AccountScreens.confirmCode(recharge, "DMTEST1");
        // card is the same object that sits in data(), so the backend marking it used shows up
        // here.
        assertTrue(card.get("used").getAsBoolean());

        // Resuming is expected to reload the balance: 50 plus the card's 100 gives 150.
        wallet.pause().resume();
        waitForBalance(wallet.get(), "150");
        JsonObject topUp = null;
        for (JsonElement charge : data().getAsJsonArray("charges")) {
            // The loop keeps the last charge whose paymethod is card, which is the top-up that was
            // appended most recently.
            topUp = charge.getAsJsonObject().get("paymethod").getAsString().equals("card") ? charge.getAsJsonObject() : topUp;
        }
        assertEquals(100, topUp.get("diamond").getAsInt());
        waitForRow(list(wallet.get(), DiamondFragment.class), topUp.get("tradeno").getAsString());
    }

    @Test
    public void usedRechargeCardGetsTheServersAnswer() {
        account(50, false);
        Activity recharge = start(DiamondRechargeActivity.class);
        type(recharge, R.id.editText_activation_code, "DM2000");
        tap(recharge, "确定");
        waitForToast("充值卡已被使用");
        assertFalse(recharge.isFinishing());
        assertEquals(50, find("accounts", "memberid", "1").get("balance").getAsInt());
    }

    @Test
    public void thirdPartyTopUpIsNeverPaidSoTheBalanceStays() {
        account(80, true);
        Activity wallet = start(MyAccountActivity.class);
        waitForBalance(wallet, "80");
        tap(wallet, "充值");
        Activity recharge = AppRun.launch(started(wallet, DiamondThirdPartRechargeActivity.class));
        waitForText(recharge, "¥30");
        GridView amounts = recharge.findViewById(R.id.noScrolllGridView);
        // Position 1 is the second amount in the grid; choosing it should show 30 bought and 30
        // given.
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        assertEquals("30", text(recharge, R.id.textView_buy_count));
        assertEquals("30", text(recharge, R.id.textView_give_count));

        tap(recharge, "微信支付");
        tap(recharge, "完成");
        waitForToast("您已取消支付");
        tap(recharge, "支付宝支付");
        tap(recharge, "完成");
        waitForToast("支付失败！");
        assertFalse(recharge.isFinishing());
        assertEquals(80, find("accounts", "memberid", "1").get("balance").getAsInt());
        // Both attempts, one by WeChat Pay and one by Alipay, leave a charge of 30 with status
        // new, and neither changes the balance.
        assertEquals(2, unpaid(30));

        tap(recharge, "充值须知");
        waitForText(AppRun.launch(started(recharge, NeedKnowActivity.class)), "充值须知");
    }

    @Test
    public void weChatTopUpWithoutWeChatAsksToInstallIt() {
        account(80, true);
        // Reset to installed in tearDown.
        WeChatAction.getInstance().setInstalled(false);
        Activity recharge = start(DiamondThirdPartRechargeActivity.class);
        waitForText(recharge, "¥30");
        tap(recharge, "微信支付");
        tap(recharge, "完成");
        waitForToast("请先安装微客户端");
        assertEquals(80, find("accounts", "memberid", "1").get("balance").getAsInt());
    }

    /** The seeded member's balance and whether it may top up by WeChat Pay or Alipay. */
    private static void account(int balance, boolean thirdParty) {
        // Member 1 is the seeded member that setUp logs in.
        JsonObject account = find("accounts", "memberid", "1");
        account.addProperty("balance", balance);
        account.addProperty("chargepermission", thirdParty);
    }

    private static JsonObject rechargeCard(String cardpass, int diamond) {
        JsonObject card = new JsonObject();
        card.addProperty("cardpass", cardpass);
        card.addProperty("diamond", diamond);
        card.addProperty("used", false);
        // Adding the card to the backend's list is what lets the code be accepted, after which the
        // backend sets used to true.
        data().getAsJsonArray("rechargeCards").add(card);
        return card;
    }

    /** The seeded member's unpaid top-ups of this amount. */
    private static int unpaid(int amount) {
        int count = 0;
        for (JsonElement element : data().getAsJsonArray("charges")) {
            JsonObject charge = element.getAsJsonObject();
            // A charge is counted only when all three match: member 1, status new, and the given
            // amount.
            count += charge.get("memberid").getAsInt() == 1 && charge.get("status").getAsString().equals("new")
                    && charge.get("amount").getAsInt() == amount ? 1 : 0;
        }
        return count;
    }

    private static void waitForBalance(Activity wallet, String balance) {
        AppRun.waitUntil(() -> balance.equals(text(wallet, R.id.textView_dm_count)), 10000);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        View view = AccountScreens.text(list, text);
        // Climbs from the matching text view to the list's direct child, which is the row view
        // that takes the click.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    private Activity start(Class<? extends Activity> type) {
        return controller(type).get();
    }

    private <T extends Activity> ActivityController<T> controller(Class<T> type) {
        // setup() takes the activity through create, start and resume, so the screen is visible
        // and has begun loading when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent(app, type));
        controllers.add(controller);
        return controller.setup();
    }
}
