/*
 * Checks the movie detail screen of movie 1001. It covers the facts shown from the list, the
 * whole-number rating, "want to see" and "seen" kept across a reopen, the poster's save and share,
 * the stills viewer, and liking a short review. `detail` opens the screen and waits for the
 * English title as its loaded sign. Marks are read from view tags and compared with the arrays in
 * `screens.data`, which record what the backend kept; `tearDown` closes every screen after each
 * test.
 */
package com.ixronex.app.view.moviemodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.moviemodule.fragment.ShangYingNowFragment;
import com.ixronex.app.widget.bigpic.ShowBigPicAc;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;


import static com.ixronex.app.view.moviemodule.MovieScreens.root;
import static com.ixronex.app.view.moviemodule.MovieScreens.row;
import static com.ixronex.app.view.moviemodule.MovieScreens.texts;
import static com.ixronex.app.view.moviemodule.MovieScreens.waitForText;
import static com.ixronex.app.view.moviemodule.MovieScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The movie's detail screen: the details, "want to see" and "seen", the poster and stills, and the
 * likes of its short reviews.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that a list lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
public class MovieDetailJobsTest {

    private final MovieScreens screens = new MovieScreens();

    @After
    public void tearDown() {
        screens.close();
    }

    /**
     * Opens the detail for movie 1001 and returns once "Star Voyage" shows.
     */
    private Activity detail() {
        Activity detail = screens.open(new Intent(screens.app, MovieDetailActivity.class).putExtra("movieid", "1001"));
        waitForText(root(detail), "Star Voyage");
        return detail;
    }

    /** A movie of the now-showing list opens its details; it has showtimes, so buying goes on. */
    @Test
    public void listItemOpensTheMoviesDetails() {
        Activity buy = screens.open(BuyTicketActivity.class);
        View now = MovieScreens.fragmentView(buy, ShangYingNowFragment.class);
        waitForText(now, "星际远航");
        row(now, "星际远航").findViewById(R.id.linearLayout_movie).performClick();
        Activity detail = screens.next(buy);
        waitForText(root(detail), "Star Voyage");

        List<String> shown = texts(root(detail));
        // The assertion message prints every shown text, so a failure reveals what was on screen
        // instead.
        assertTrue(shown.toString(), shown.containsAll(List.of("星际远航", "中国/2小时8分/IMAX 3D", "科幻|冒险",
                "导演: 张导", "主演: 李演,王演", "一支小队驶向银河深处。")));
        MovieScreens.scrollTo(detail.findViewById(R.id.recyclerview), "画面震撼，值得去影院看。");
        detail.findViewById(R.id.textView_moviedetail_buy).performClick();
        // The buy button must start the cinema list with the movie's id, 1001.
        Intent cinemas = screens.started();
        assertEquals(SelectCinemaActivity.class.getName(), cinemas.getComponent().getClassName());
        assertEquals("1001", cinemas.getStringExtra("movieid"));
    }

    /** A whole-number rating, without a decimal point, is shown as its whole part and 0. */
    @Test
    public void wholeNumberRatingIsShown() {
        // A rating of "8" with no decimal point must show as "8." followed by "0".
        screens.data.getAsJsonArray("movies").get(0).getAsJsonObject().addProperty("rating", "8");
        Activity detail = detail();
        assertEquals("8.", ((TextView) detail.findViewById(R.id.textView_moviedetail_count)).getText().toString());
        assertEquals("0", ((TextView) detail.findViewById(R.id.textView_moviedetail_point)).getText().toString());
    }

    /** "Want to see" and "seen" are kept by the backend and shown when the screen opens again. */
    @Test
    public void wantToSeeAndSeen() {
        Activity detail = detail();
        detail.findViewById(R.id.ll_xk).performClick();
        // The icon's tag holds the mark's state, so the test waits for the tag rather than the
        // image.
        AppRun.waitUntil(() -> Boolean.TRUE.equals(detail.findViewById(R.id.iv_xk).getTag()), 10000);
        detail.findViewById(R.id.ll_kg).performClick();
        AppRun.waitUntil(() -> Boolean.TRUE.equals(detail.findViewById(R.id.iv_kg).getTag()), 10000);
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_xk_count)).getText().toString());
        // Two entries: one for "want to see" and one for "seen".
        assertEquals(2, screens.data.getAsJsonArray("attentions").size());

        // A second screen has to read both marks and the count back from the backend.
        Activity again = detail();
        assertEquals(true, again.findViewById(R.id.iv_xk).getTag());
        assertEquals(true, again.findViewById(R.id.iv_kg).getTag());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_xk_count)).getText().toString());
        again.findViewById(R.id.ll_xk).performClick();
        AppRun.waitUntil(() -> Boolean.FALSE.equals(again.findViewById(R.id.iv_xk).getTag()), 10000);
        assertEquals("0", ((TextView) again.findViewById(R.id.tv_xk_count)).getText().toString());
        // Removing "want to see" leaves only the "seen" entry.
        assertEquals(1, screens.data.getAsJsonArray("attentions").size());
    }

    /** The poster, saved to the gallery from the backend's image, and shared; the stills, one by one. */
    @Test
    public void posterIsSavedAndSharedAndStillsShown() {
        Activity detail = detail();
        // The test server's base URL, used to build the image URLs the screens must pass on.
        String base = AppRun.server().baseUrl();
        detail.findViewById(R.id.simpleDraweeView_movie).performClick();
        Activity poster = screens.next(detail);
        // The poster screen receives the movie image URL with the 600x600 size suffix.
        assertEquals(base + "img/movie/1001.jpg_600x600.jpg", poster.getIntent().getStringExtra("img_url"));
        poster.findViewById(R.id.imageView_save).performClick();
        waitForToast("成功保存到相册");
        // The save must write one non-empty file into the "ixronex" folder of external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "ixronex").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        poster.findViewById(R.id.imageView_share).performClick();
        // The share dialog shows asynchronously, so the test waits until it is showing.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("QQ"));

        RecyclerView stills = detail.findViewById(R.id.rlv_trailers);
        AppRun.waitUntil(() -> stills.getChildCount() > 0, 10000);
        stills.getChildAt(0).findViewById(R.id.sdv_img).performClick();
        Activity still = screens.next(detail);
        assertEquals(ShowBigPicAc.class, still.getClass());
        // The still viewer receives both still URLs in order and opens on the first, shown as
        // "1/2".
        assertEquals(List.of(base + "img/movie/1001_s1.jpg", base + "img/movie/1001_s2.jpg"),
                still.getIntent().getStringArrayListExtra("urls"));
        assertTrue(texts(root(still)).contains("1/2"));

        // "All" opens a grid of both stills; its second cell opens the viewer at "2/2".
        detail.findViewById(R.id.tv_all).performClick();
        Activity all = screens.next(detail);
        RecyclerView grid = all.findViewById(R.id.rlv_trailers);
        AppRun.waitUntil(() -> grid.getChildCount() == 2, 10000);
        grid.getChildAt(1).findViewById(R.id.sdv_img).performClick();
        assertTrue(texts(root(screens.next(all))).contains("2/2"));

        detail.findViewById(R.id.imageView_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(texts(share.getWindow().getDecorView()).containsAll(List.of("QQ", "QQ空间")));
    }

    /** A short review of the detail's list is liked, then the like taken back. */
    @Test
    public void likeAShortReview() {
        Activity detail = detail();
        MovieScreens.scrollTo(detail.findViewById(R.id.recyclerview), "画面震撼，值得去影院看。");
        View review = row(root(detail), "画面震撼，值得去影院看。");
        review.findViewById(R.id.linearLayout_mc_vote).performClick();
        waitForToast("点赞成功");
        assertEquals("1", ((TextView) review.findViewById(R.id.textView_mc_votecnt)).getText().toString());
        // The test keeps this array and checks it again after the unlike, so both the like and the
        // unlike must change this same array in place.
        JsonArray votes = screens.data.getAsJsonArray("moviecomments").get(0).getAsJsonObject().getAsJsonArray("votes");
        assertEquals(1, votes.size());

        // A second tap takes the like back, so the count shown and the stored votes both return to
        // zero.
        review.findViewById(R.id.linearLayout_mc_vote).performClick();
        waitForToast("取消点赞");
        assertEquals("0", ((TextView) review.findViewById(R.id.textView_mc_votecnt)).getText().toString());
        assertEquals(0, votes.size());
    }
}
