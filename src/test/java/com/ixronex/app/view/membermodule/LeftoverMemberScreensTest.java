/*
 * Opens member screens through their static luach helpers from a bare host activity and checks
 * what each screen does on its own. The web screens must load the URL they are given and react to
 * links passed to their WebViewClient. The other screens must show their title or stay open. setUp
 * builds a fresh MallRun for each test, and tearDown's restore puts the mall data back and
 * unregisters the opened screens from the EventBus.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixronex.app.AppRun;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member screens nothing starts, each opened by the intent its own class builds. The similar
 * products screen is in MallShopTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LeftoverMemberScreensTest {

    private MallRun mall;

    @Before
    public void setUp() {
        // Building MallRun logs the member in and snapshots the backend's mall data, so it has to
        // happen before any screen opens.
        mall = new MallRun();
    }

    @After
    public void tearDown() {
        mall.restore();
    }

    /** The web ticket purchase and the web order list load their page; a paid page opens the order. */
    @Test
    public void webOrderScreensLoadTheirPageAndOpenThePaidOrder() {
        String page = AppRun.server().baseUrl() + "web/index.xhtml";
        Activity buy = open(() -> GewaraMovieAcitity.luach(host(), page));
        WebView buyView = webView(buy);
        assertEquals(page, shadowOf(buyView).getLastLoadedUrl());
        // Calling the client with a paymentsuccess link does what the page's own navigation would.
        // The tradeno query value S1 must arrive as the order screen's tradeno extra, and the
        // purchase screen must finish.
        Intent order = started(() -> shadowOf(buyView).getWebViewClient()
                .shouldOverrideUrlLoading(buyView, page.replace("index.xhtml", "paymentsuccess.dhtml?tradeno=S1")));
        assertStarts(OrderDeatailActivity.class, order);
        assertEquals("S1", order.getStringExtra("tradeno"));
        assertTrue(buy.isFinishing());

        String orders = AppRun.server().baseUrl() + "web/myOrder.xhtml";
        Activity list = open(() -> MyMovieOrderAcitity.luach(host(), orders));
        WebView listView = webView(list);
        assertEquals(orders, shadowOf(listView).getLastLoadedUrl());
        order = started(() -> shadowOf(listView).getWebViewClient()
                .shouldOverrideUrlLoading(listView, orders.replace("myOrder.xhtml", "paymentsuccess.dhtml?tradeno=S2")));
        assertEquals("S2", order.getStringExtra("tradeno"));
    }

    /** The promotion page loads its link and closes on the bank's success link. */
    @Test
    public void promotionPageLoadsAndClosesOnSuccess() {
        String page = AppRun.server().baseUrl() + "promo";
        Activity promo = open(() -> AppWebViewWithBackActivity.luach(host(), page, 7));
        WebView view = webView(promo);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // The return value is not checked. Only the success path ending in /pay/bocom/success,
        // appended here to the page URL, must make the screen finish.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, page + "/pay/bocom/success");
        assertTrue(promo.isFinishing());
    }

    /** "My activities" shows its title; the coupon list is an empty screen. */
    @Test
    public void placeholderScreensOpen() {
        Activity activities = open(() -> MyHuoDongActivity.luach(host()));
        MallRun.waitForText(activities, "我的活动");
        // Launched from a bare intent with no extras; the only requirement is that the screen does
        // not finish by itself.
        Activity coupons = MallRun.launch(new Intent(host(), MyCouponListActivity.class));
        assertTrue(!coupons.isFinishing());
    }

    private static WebView webView(Activity activity) {
        // Throws rather than returning null, so a screen without a WebView fails with its name
        // instead of a NullPointerException later on.
        WebView view = find(activity.getWindow().getDecorView());
        if (view == null) {
            throw new AssertionError("no web view on " + activity);
        }
        return view;
    }

    /**
     * Searches depth first with children in index order, so the first WebView reached wins. A view
     * that is neither a WebView nor a group yields null.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
