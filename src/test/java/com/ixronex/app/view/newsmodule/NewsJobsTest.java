/*
 * Robolectric tests for the new and old article screens, run against the test backend's JSON
 * `data`. Each test opens a screen with an int "newsid" extra, taps views by id, and checks three
 * things: toasts, the text shown, and the stored arrays (attentions, favorites, follows). Taps
 * that lead elsewhere go through ContentRun.tap. The intent it returns is checked by class name
 * and extras, and the next screen is not opened.
 */
package com.ixronex.app.view.newsmodule;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.ContentRun;
import com.ixronex.app.view.ContentScreens;
import com.ixronex.app.view.commentmodule.CommentActivity;
import com.ixronex.app.view.searchmodule.SearchActivity;
import com.ixronex.app.view.membermodule.UserPagerActivity;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The article with its like, related movie, author and share; the old article page with favourite,
 * follow, comments and tags.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest extends ContentScreens {

    /** Read 60001, like and unlike it, open its movie and its author, share it. */
    @Test
    public void articleIsLikedAndLeadsToItsMovieAndAuthor() {
        // The id goes in as an int extra. The related movie's id comes back as a String extra
        // "1001", so the two are read with different getters.
        Activity news = ContentRun.open(new Intent(ContentRun.app(), NewsDetailActivity.class).putExtra("newsid", 60001));
        ContentRun.shows(news, "星际远航：幕后的故事");
        ContentRun.shows(news, "影评人小李");
        ContentRun.shows(news, "星际远航");

        // The same icon toggles: the first tap stores one like and the second removes it. loves()
        // then goes 1 and 0, which also shows the store held no attention for 60001 before the
        // test.
        news.findViewById(R.id.iv_love).performClick();
        ContentRun.toast(news.getString(R.string.give_like));
        assertEquals(1, loves());
        news.findViewById(R.id.iv_love).performClick();
        ContentRun.toast(news.getString(R.string.give_no_like));
        assertEquals(0, loves());

        Intent movie = ContentRun.tap(news.findViewById(R.id.btn_see));
        assertEquals(MovieDetailActivity.class.getName(), ContentRun.name(movie));
        assertEquals("1001", movie.getStringExtra("movieid"));
        Intent author = ContentRun.tap(news.findViewById(R.id.ll_user));
        assertEquals(UserPagerActivity.class.getName(), ContentRun.name(author));

        // Only the share dialog's presence and showing state are checked, not its entries.
        news.findViewById(R.id.iv_share).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }

    /** The old article page (opened by its own intent): favourite, follow and unfollow, comments, a tag. */
    @Test
    public void oldArticleIsFavouritedAndItsAuthorFollowed() {
        Activity news = ContentRun.open(new Intent(ContentRun.app(), OldNewsDetailActivity.class).putExtra("newsid", 60002));
        ContentRun.shows(news, "雷雨 上海站开票");
        ContentRun.shows(news, "关注");
        // tapUntil gets the fab and a condition that the favourite count text reads "1". The store
        // check after it polls up to 5000 ms for one favorites entry with id 60002.
        tapUntil(news.findViewById(R.id.fab_fav),
                () -> "1".equals(((android.widget.TextView) news.findViewById(R.id.textView_fav)).getText().toString()));
        AppRun.waitUntil(() -> count("favorites", "id", 60002) == 1, 5000);

        // The follow button flips its label between 关注 and 已关注. The follows count for author 701
        // is read right after following, but polled after unfollowing until it drops to 0.
        news.findViewById(R.id.button_follow).performClick();
        ContentRun.shows(news, "已关注");
        assertEquals(1, count("follows", "followid", 701));
        news.findViewById(R.id.button_follow).performClick();
        ContentRun.shows(news, "关注");
        AppRun.waitUntil(() -> count("follows", "followid", 701) == 0, 5000);

        // The comment screen is told the kind of content through the "news" maintype extra.
        Intent comments = ContentRun.tap(news.findViewById(R.id.fab_comment));
        assertEquals(CommentActivity.class.getName(), ContentRun.name(comments));
        assertEquals("news", comments.getStringExtra("maintype"));
        Intent tag = ContentRun.tap(ContentRun.text(news, "话剧"));
        assertEquals(SearchActivity.class.getName(), ContentRun.name(tag));
    }

    /** Opening two articles of one author only reads its follow; the store keeps it. */
    @Test
    public void openingArticlesOfOneAuthorLeavesItsFollow() {
        // Both article pages are opened and left showing 关注. The follows count for 701 staying 0
        // shows that loading a page reads the follow state without writing one.
        for (int id : new int[] {60001, 60002}) {
            ContentRun.shows(ContentRun.open(new Intent(ContentRun.app(), OldNewsDetailActivity.class).putExtra("newsid", id)), "关注");
        }
        assertEquals(0, count("follows", "followid", 701));
    }


    /**
     * Counts attentions whose relateid is 60001, whatever member or kind they belong to. One like
     * gives 1 and an unlike brings it back to 0.
     */
    private int loves() {
        int count = 0;
        for (com.google.gson.JsonElement item : data.getAsJsonArray("attentions")) {
            count += item.getAsJsonObject().get("relateid").getAsInt() == 60001 ? 1 : 0;
        }
        return count;
    }
}
