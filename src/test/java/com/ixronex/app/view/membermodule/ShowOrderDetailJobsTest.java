/*
 * Seeds one paid order into the backend of ShowScreens, then opens the order detail screen by an
 * intent carrying only that order's trade number under "tradeno". Once the trade number shows, the
 * test checks the loaded texts, then works through the screen's three actions in order. Copying
 * puts the tracking number on the clipboard and shows a toast. The look button starts a view
 * intent for the tracking page. Delete asks for confirmation, and confirming finishes the screen.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.showmodule.ShowScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A show order's detail, copying its tracking number, tracking it in the browser, deleting it.
 * Nothing but the order lists (which nothing starts) opens the screen, so it opens here by the
 * intent its luach builds.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowOrderDetailJobsTest {

    /**
     * Created before each test and closed after it.
     */
    private ShowScreens screens;

    @Before
    public void setUp() {
        screens = new ShowScreens();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    /** The paid, posted order of two 雷雨 tickets. */
    @Test
    public void showOrderDetailCopyTrackAndDelete() {
        // The order must exist before launch, since the intent names it only by its trade number.
        screens.addOrder("D202601100003", "paid");
        Activity detail = screens.launch(new Intent(ShowScreens.APP, ShowOrderDetail4Point2Activity.class)
                .putExtra("tradeno", "D202601100003"));
        // The detail fills in after launch, so the texts are read only once the trade number
        // appears.
        ShowScreens.waitForText(detail, "D202601100003");
        // The full list of texts is the failure message, so a missing value shows what the screen
        // held instead.
        assertTrue(ShowScreens.texts(detail).toString(), ShowScreens.texts(detail).containsAll(java.util.List.of(
                "雷雨", "上海大剧院", "已支付", "2张", "顺丰速运", "SF1234567890", "张三", "虹桥路1号", "250.0")));

        detail.findViewById(R.id.iv_copy).performClick();
        assertEquals("复制成功...", ShowScreens.toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.iv_look).performClick();
        // The click starts no screen of the app; the next activity recorded on the detail's shadow
        // is the view intent for the tracking link.
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://express.example/query?no=SF1234567890", browser.getDataString());

        detail.findViewById(R.id.tv_del_order).performClick();
        // The delete tap only opens a confirmation dialog, taken as the latest one; its right
        // button confirms, and the screen finishing shows the delete went through.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.visibleTexts(confirm.getWindow().getDecorView()).contains("是否需要删除订单?"));
        confirm.findViewById(R.id.button_right).performClick();
        assertTrue(detail.isFinishing());
    }
}
