/*
 * Drives the coupon and member-card screens under Robolectric against the store that
 * AccountScreens.data() returns. Each test seeds cards through addCard, works the screens by
 * tapping texts or ids, then checks both what the screens show and the card's memberid in that
 * store. Screens a test opens itself go through controller(), which records every
 * ActivityController so tearDown can close it. Screens the app opens are only caught as intents by
 * started() and then brought up with AppRun.launch, so they are not in that record. Before each
 * test, setUp calls AppRun.server() and then AppRun.login().
 */
package com.ixronex.app.view.accountmodule;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.view.accountmodule.fragment.CouponFragment;
import com.ixronex.app.view.accountmodule.fragment.VipFragment;
import com.ixronex.app.view.membermodule.MineActivity;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;
import com.ixronex.app.view.othermodule.ScanActivity;
import com.ixronex.app.view.startmodule.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.ixronex.app.view.accountmodule.AccountScreens.addCard;
import static com.ixronex.app.view.accountmodule.AccountScreens.data;
import static com.ixronex.app.view.accountmodule.AccountScreens.find;
import static com.ixronex.app.view.accountmodule.AccountScreens.list;
import static com.ixronex.app.view.accountmodule.AccountScreens.started;
import static com.ixronex.app.view.accountmodule.AccountScreens.tap;
import static com.ixronex.app.view.accountmodule.AccountScreens.type;
import static com.ixronex.app.view.accountmodule.AccountScreens.waitForText;
import static com.ixronex.app.view.accountmodule.AccountScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My coupons and member cards, binding one by its typed or scanned code, and the card lookup that
 * binds it and goes on to the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    /**
     * The package context for every explicit Intent built here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller that controller() builds, in build order; JUnit makes a new instance
     * per test method, so the list starts empty each time.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        AppRun.server();
        AppRun.login();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // Only controllers built here are closed; activities brought up through AppRun.launch
            // are left alone.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void mineVipRowListsCouponsWithLoadMoreAndCards() {
        // Ten bound coupons on top of the seeded ones push the member past one page; addCard
        // numbers them 90200 plus the list size at the time, so with n entries already stored they
        // get ids 90200+n to 90209+n.
        for (int i = 0; i < 10; i++) {
            addCard("coupon", "CPLIST" + i, "列表券" + i, true);
        }
        // Its cardno becomes "NVIPLIST", the row looked for on the cards tab.
        addCard("vipcard", "VIPLIST", "列表贵宾卡", true);
        Activity mine = start(new Intent(app, MineActivity.class));
        tap(mine, R.id.relativeLayout_mine_vip);
        // started waits up to 10 s for the intent MineActivity fires and asserts it targets
        // VipCardActivity; launch then brings that screen up.
        Activity cards = AppRun.launch(started(mine, VipCardActivity.class));
        RecyclerView coupons = list(cards, CouponFragment.class);
        // Waiting for a seeded coupon's row means the first page has arrived before the rows are
        // counted.
        AccountScreens.waitForRow(coupons, "20元观影券");
        // Counts the member's coupons whether usable or not: entries with memberid 1 whose kind is
        // absent or "coupon", so seeded bound coupons plus the ten added.
        int total = AccountScreens.count("coupon", false);
        assertTrue(total > 10);
        // The first page holds 10 coupons; scrolling to its end loads the next page.
        assertEquals(10, AccountScreens.items(coupons));
        coupons.scrollBy(0, 100000);
        // total includes unusable coupons, so the loaded list must show those as well.
        AppRun.waitUntil(() -> AccountScreens.items(coupons) == total, 10000);

        // Switches to the cards tab by its text; list() throws AssertionError if no VipFragment is
        // among the activity's fragments.
        tap(cards, "我的卡");
        RecyclerView vipCards = list(cards, VipFragment.class);
        AccountScreens.waitForRow(vipCards, "卡号：V0090101");
        AccountScreens.waitForRow(vipCards, "卡号：NVIPLIST");
    }

    @Test
    public void typedCouponCodeIsBoundAndListed() {
        // Starts unbound (memberid 0); card is the object put into the store's coupons array, so
        // the check after binding reads the store's own value.
        JsonObject card = addCard("coupon", "CPTYPED", "8元体验券", false);
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // to show the new coupon.
        ActivityController<VipCardActivity> cards = controller(new Intent(app, VipCardActivity.class));
        tap(cards.get(), "添加");
        Activity add = AppRun.launch(started(cards.get(), AddCouponActivity.class));
        // confirmCode types the code, taps the confirm text, waits for the success toast and
        // asserts the add screen is finishing.
        AccountScreens.confirmCode(add, "CPTYPED");
        assertEquals(1, card.get("memberid").getAsInt());

        cards.pause().resume();
        AccountScreens.waitForRow(list(cards.get(), CouponFragment.class), "8元体验券");
    }

    @Test
    public void bindCardLinkFillsTheCodeToBind() {
        JsonObject card = addCard("coupon", "CPLINK", "链接券", false);
        // The privacy flag and both permissions are set before the splash is built, so it starts
        // with them already in place.
        AppConfigManger.getInstance().sethasStartPrivacy(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // The link's cardpass parameter is the only place the code CPLINK appears before the add
        // screen opens.
        Uri link = Uri.parse("https://ixronex.example/mlink/bindcard?type=AD&cardpass=CPLINK");
        Activity splash = start(new Intent(Intent.ACTION_VIEW, link).setClass(app, SplashActivity.class));
        Activity add = AppRun.launch(started(splash, AddCouponActivity.class));
        // text() returns null when no view shows CPLINK, so a code that was not filled in fails
        // here with a NullPointerException rather than a mismatch.
        assertEquals("CPLINK", AccountScreens.text(add.getWindow().getDecorView(), "CPLINK").getText().toString());
        tap(add, "确定");
        waitForToast("绑定成功！");
        assertEquals(1, card.get("memberid").getAsInt());
    }

    @Test
    public void typedMemberCardCodeIsBoundAndListed() {
        JsonObject card = addCard("vipcard", "VIPTYPED", "银卡贵宾卡", false);
        ActivityController<VipCardActivity> cards = controller(new Intent(app, VipCardActivity.class));
        // The tab is switched first; started() then asserts that the add button opens
        // AddVipCardActivity.
        tap(cards.get(), "我的卡");
        tap(cards.get(), "添加");
        Activity add = AppRun.launch(started(cards.get(), AddVipCardActivity.class));
        AccountScreens.confirmCode(add, "VIPTYPED");
        assertEquals(1, card.get("memberid").getAsInt());

        cards.pause().resume();
        RecyclerView vipCards = list(cards.get(), VipFragment.class);
        // The row shows cardno, which addCard builds as "N" plus the cardpass.
        AccountScreens.waitForRow(vipCards, "卡号：NVIPTYPED");
    }

    @Test
    public void scannedCodeIsLookedUpBoundThenPayPasswordIsOffered() {
        JsonObject card = addCard("coupon", "CPSCAN", "扫码券", false);
        Activity add = start(new Intent(app, AddCouponActivity.class));
        tap(add, R.id.textView_scan);
        Intent scan = started(add, ScanActivity.class);
        // The result is put on the caught intent before launch, standing for what the scanner
        // hands back; the URL ends with the code CPSCAN.
        scan.putExtra(ScanActivity.INTENT_SCAN_RESULT, "http://wx.ticketsite.example/coupon/CPSCAN");
        AppRun.launch(scan);
        // After the scan, the add screen is expected to open the lookup screen for that code.
        Activity info = AppRun.launch(started(add, CardInfoActivity.class));
        waitForText(info, "待绑定");
        assertTrue(AccountScreens.shows(info, "扫码券"));
        // The card number shown comes from the cardno "NCPSCAN" set by addCard.
        assertTrue(AccountScreens.shows(info, "券号：NCPSCAN"));

        tap(info, R.id.tv_add_card);
        // The latest dialog is the one the add tap opened; button_right is its confirm button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AccountScreens.shows(confirm.getWindow().getDecorView(), "确定绑定？"));
        confirm.findViewById(R.id.button_right).performClick();
        Activity result = AppRun.launch(started(info, CardBindResultActivity.class));
        assertEquals(1, card.get("memberid").getAsInt());

        tap(result, "去设置");
        started(result, PayPasswordSettingActivity.class);
        // A fresh result screen is built for the other button, because the first one has already
        // been tapped and its intent taken.
        Activity again = start(new Intent(app, CardBindResultActivity.class));
        tap(again, R.id.tv_nexttime);
        started(again, BuyTicketActivity.class);
    }

    @Test
    public void emptyCodeIsRefusedOnBothBindScreens() {
        Activity coupon = start(new Intent(app, AddCouponActivity.class));
        tap(coupon, "确定");
        waitForToast("激活码不能为空！");
        // Both screens must stay open after refusing an empty code.
        assertFalse(coupon.isFinishing());
        Activity vipCard = start(new Intent(app, AddVipCardActivity.class));
        tap(vipCard, "确定");
        waitForToast("激活码不能为空！");
        assertFalse(vipCard.isFinishing());
    }

    @Test
    public void unknownOrBoundCodeGetsTheServersAnswer() {
        Activity add = start(new Intent(app, AddCouponActivity.class));
        type(add, R.id.editText_activation_code, "NOSUCHCODE");
        tap(add, "确定");
        waitForToast("卡券不存在");
        // CP1001 is the seeded coupon that addCard copies, and the server answers that it is
        // already bound.
        type(add, R.id.editText_activation_code, "CP1001");
        tap(add, "确定");
        waitForToast("该卡券已被绑定");
        assertFalse(add.isFinishing());
    }

    @Test
    public void lookupOfABoundOrUnknownCodeShowsWhyNot() {
        // The code is handed to the lookup screen as the "cardpass" extra.
        Activity bound = start(CardInfoActivity.class, "CP1001");
        waitForText(bound, "不能绑定");
        // For a bound code the add button is hidden; for an unknown one the failure block is
        // shown.
        assertEquals(View.GONE, bound.findViewById(R.id.tv_add_card).getVisibility());
        assertTrue(AccountScreens.shows(bound, "该卡券已被绑定"));
        Activity unknown = start(CardInfoActivity.class, "NOSUCHCODE");
        waitForText(unknown, "卡券不存在");
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.ll_failed).getVisibility());
    }

    private Activity start(Class<? extends Activity> type, String cardpass) {
        return start(new Intent(app, type).putExtra("cardpass", cardpass));
    }

    private Activity start(Intent intent) {
        return controller(intent).get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> controller(Intent intent) {
        try {
            // The class comes from the intent's component name, so the intent must be explicit;
            // one without a component throws NullPointerException here.
            ActivityController<T> controller = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
            // The controller is recorded before setup(), so tearDown still closes it if creating
            // the screen throws.
            controllers.add(controller);
            // setup() takes the activity through create, start, resume and visible.
            return controller.setup();
        } catch (ClassNotFoundException e) {
            // A class name that does not load is turned into an unchecked exception so callers
            // need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
