/*
 * Opens the video detail and list screens through ContentRun and checks them against the backend
 * store using count, inherited from ContentScreens. The detail test gets past the pre-roll ad,
 * then favourites the video, follows and unfollows its author, and opens the comments, a tag and
 * the forward dialog. Each step is checked in the UI and, where it is stored, in the favorites or
 * follows lists. A second test opens two videos by one author and checks that no follow is stored.
 * A third loads the type 1 and type 3 lists and filters the second by a genre.
 */
package com.ixronex.app.view.videomodule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.ContentRun;
import com.ixronex.app.view.ContentScreens;
import com.ixronex.app.view.commentmodule.CommentActivity;
import com.ixronex.app.view.searchmodule.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * A video after its pre-roll ad with favourite, follow, comments and tags; the video and news
 * lists.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest extends ContentScreens {

    /** The ad counts down before 70001 plays; favourite, follow and unfollow; comments and a tag. */
    @Test
    public void videoPlaysAfterItsAdAndIsFavouritedAndItsAuthorFollowed() {
        // sceneid is passed as an int extra.
        Activity video = ContentRun.open(new Intent(ContentRun.app(), VideoDetailActivity.class).putExtra("sceneid", 70001));
        ContentRun.shows(video, "星际远航 终极预告");
        // If the network tip is showing, tapping continue play lets playback and the ad go on;
        // otherwise this step is skipped.
        if (video.findViewById(R.id.linearLayout_network_tip).getVisibility() == View.VISIBLE) {
            video.findViewById(R.id.textView_continue_play).performClick();
        }
        assertEquals(View.VISIBLE, video.findViewById(R.id.adView).getVisibility());
        // Waits for 1s to show on the ad's countdown, then up to 5000 for the ad view to become
        // GONE.
        ContentRun.shows(video, "1s");
        AppRun.waitUntil(() -> video.findViewById(R.id.adView).getVisibility() == View.GONE, 5000);
        assertEquals(View.VISIBLE, video.findViewById(R.id.videoplayer).getVisibility());

        ContentRun.shows(video, "关注");
        // tapUntil taps the favourite button until its count reads 1. The store must then hold
        // exactly one favourite for 70001.
        tapUntil(video.findViewById(R.id.fab_fav),
                () -> "1".equals(((android.widget.TextView) video.findViewById(R.id.textView_fav)).getText().toString()));
        AppRun.waitUntil(() -> count("favorites", "id", 70001) == 1, 5000);
        assertEquals("1", ((TextView) video.findViewById(R.id.textView_fav)).getText().toString());

        // Follow is a toggle for author 701: the first tap stores one follow, and the second
        // removes it, bringing the count back to 0.
        video.findViewById(R.id.button_follow).performClick();
        ContentRun.toast("关注成功");
        ContentRun.shows(video, "已关注");
        assertEquals(1, count("follows", "followid", 701));
        video.findViewById(R.id.button_follow).performClick();
        ContentRun.toast("取消关注");
        AppRun.waitUntil(() -> count("follows", "followid", 701) == 0, 5000);

        // ContentRun.tap returns the intent that the tapped view started.
        Intent comments = ContentRun.tap(video.findViewById(R.id.fab_comment));
        assertEquals(CommentActivity.class.getName(), ContentRun.name(comments));
        assertEquals("scene", comments.getStringExtra("maintype"));
        assertEquals(70001, comments.getIntExtra("mainid", 0));
        Intent tag = ContentRun.tap(ContentRun.text(video, "科幻"));
        assertEquals(SearchActivity.class.getName(), ContentRun.name(tag));
        // The dialog from before the tap is kept, so the wait needs a new dialog that is showing,
        // not an old one.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        video.findViewById(R.id.fab_forward).performClick();
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 5000);
    }

    /** Opening two videos of one author only reads its follow; the store keeps it. */
    @Test
    public void openingVideosOfOneAuthorLeavesItsFollow() {
        for (int id : new int[] {70001, 70002}) {
            ContentRun.shows(ContentRun.open(new Intent(ContentRun.app(), VideoDetailActivity.class).putExtra("sceneid", id)), "关注");
        }
        // Opening the two videos only reads the follow state, so the count stays at 0.
        assertEquals(0, count("follows", "followid", 701));
    }

    /** The video list (type 1), and the film news (type 3) filtered by a genre of its menu. */
    @Test
    public void videoAndNewsListsAreBrowsedAndFiltered() {
        Activity videos = ContentRun.open(new Intent(ContentRun.app(), VideoActivity.class).putExtra("type", 1));
        ContentRun.shows(videos, "雷雨 排练花絮");
        ContentRun.shows(videos, "星际远航 终极预告");

        Activity news = ContentRun.open(new Intent(ContentRun.app(), VideoActivity.class).putExtra("type", 3));
        ContentRun.shows(news, "城市之光 预告发布");
        ContentRun.shows(news, "星际远航：幕后的故事");
        ((View) ContentRun.text(news, "剧情").getParent()).performClick();
        AppRun.waitUntil(() -> !AppRun.visibleTexts(news.getWindow().getDecorView()).contains("星际远航：幕后的故事"), 5000);
        ContentRun.shows(news, "城市之光 预告发布");
    }
}
