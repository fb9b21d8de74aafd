package com.ixronex.app.view.showmodule;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.moviemodule.LocationActivity;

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
 * A show's detail from its row in the show list, sharing it and its venue's map; with no sessions
 * on sale the buy button only says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailJobsTest {

    private ShowScreens screens;

    @Before
    public void setUp() {
        screens = new ShowScreens();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    /** 雷雨's detail, the share targets, and the venue's map. */
    @Test
    public void detailSharesAndOpensTheVenueMap() {
        Activity detail = screens.detail("雷雨");
        assertTrue(ShowScreens.texts(detail).containsAll(java.util.List.of(
                "雷雨", "上海大剧院", "上海市黄浦区人民大道300号", "80")));

        shareButton(detail).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertTrue(AppRun.visibleTexts(share.getWindow().getDecorView()).contains("QQ"));
        share.dismiss();

        Activity map = screens.tap(detail, detail.findViewById(R.id.rl_navigation));
        assertEquals(LocationActivity.class, map.getClass());
        assertEquals("上海市黄浦区人民大道300号", map.getIntent().getStringExtra("address"));
        assertEquals("上海大剧院", map.getIntent().getStringExtra("name"));
    }

    /** A show with no sessions: the buy button says "暂无售票" and opens nothing. */
    @Test
    public void noSessionsNoSale() {
        Activity detail = screens.detail("冬日音乐会");
        ShadowToast.reset();
        detail.findViewById(R.id.tv_buy).performClick();
        assertEquals("暂无售票", ShowScreens.toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** The toolbar's right image (share): its last child. */
    private static View shareButton(Activity detail) {
        ViewGroup toolbar = detail.findViewById(R.id.toolbar_show_detail);
        return toolbar.getChildAt(toolbar.getChildCount() - 1);
    }
}
