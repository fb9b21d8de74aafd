/*
 * Tests writing, editing and deleting one review of a movie through the review screen. Each step
 * is checked both on screen and in the backend's moviecomments data, which myReview reads. In the
 * main test each later step opens a fresh screen that must load what the previous step saved, so
 * its steps cannot be reordered. The other two tests send invalid input and expect a refusal
 * toast, a screen that stays open and no stored review.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import static com.ixronex.app.view.membermodule.Screens.rightButton;
import static com.ixronex.app.view.membermodule.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * My review of a movie: WriteMovieCommentActivity as the movie detail's write-review button opens
 * it (WriteMovieCommentActivity.luach with the movie's id), its score and text, shown in the movie
 * detail's reviews, editing and deleting ("取消看过").
 */
@RunWith(RobolectricTestRunner.class)
public class MovieReviewJobsTest {

    /**
     * Movie id used by every screen opened here and for matching the stored review in myReview.
     */
    private static final String MOVIE = "1003";

    @Before
    public void setUp() {
        AppRun.server();
        AppRun.login();
    }

    @Test
    public void writeEditAndDeleteMyReview() {
        Activity write = open();
        // Four stars become a stored score of 8, at two points per star, and the screen closes
        // after sending.
        review(write, 4, "画面和配乐都很出色");
        assertTrue(write.isFinishing());
        assertEquals("8", myReview().get("score").getAsString());
        Activity detail = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class)
                .putExtra("movieid", MOVIE));
        // The detail's review list is scrolled 200 pixels on each poll until the new review's text
        // is among the visible texts, since it may start below the visible area.
        RecyclerView reviews = detail.findViewById(R.id.recyclerview);
        AppRun.waitUntil(() -> {
            reviews.scrollBy(0, 200);
            return AppRun.visibleTexts(reviews).contains("画面和配乐都很出色");
        }, 10000);

        // Reopening must load the saved review: its text comes back and the score label reads 8.
        // for the stored 8.
        Activity edit = open();
        AppRun.waitUntil(() -> text(edit, R.id.editText_moviecomment).equals("画面和配乐都很出色"), 10000);
        assertEquals("8.", text(edit, R.id.textView_writemoviecomment_count));
        // Three stars give score 6, and myReview then finds the new text as the comment.
        review(edit, 3, "二刷之后觉得节奏稍慢");
        assertEquals("6", myReview().get("score").getAsString());
        assertEquals("二刷之后觉得节奏稍慢", myReview().get("comment").getAsString());

        Activity delete = open();
        AppRun.waitUntil(() -> text(delete, R.id.editText_moviecomment).equals("二刷之后觉得节奏稍慢"), 10000);
        // 取消看过 asks for confirmation, and the dialog's call button confirms it; the screen closes
        // after the 删除成功 toast and no review is left in the data.
        delete.findViewById(R.id.textView_cancelsee).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要取消看过么？", text(confirm, R.id.textView_call_title));
        confirm.findViewById(R.id.textView_call).performClick();
        AppRun.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(delete.isFinishing());
        assertNull(myReview());
    }

    @Test
    public void scoreZeroIsRefused() {
        Activity write = open();
        ((EditText) write.findViewById(R.id.editText_moviecomment)).setText("没有打分的影评");
        // The text is set but the rating is left at zero, so sending must be refused by toast, the
        // screen must stay open and nothing may be stored.
        rightButton(write.findViewById(R.id.toolbar)).performClick();
        assertEquals("评分不能为0", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        assertNull(myReview());
    }

    @Test
    public void textShorterThanSixCharactersIsRefused() {
        Activity write = open();
        ((RatingBar) write.findViewById(R.id.ratingbar_writemoviecomment)).setRating(5);
        ((EditText) write.findViewById(R.id.editText_moviecomment)).setText("好看");
        // Five stars with only two characters of text fall below the six-character minimum that
        // the toast states.
        rightButton(write.findViewById(R.id.toolbar)).performClick();
        assertEquals("亲！影评内容为6-200个字", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        assertNull(myReview());
    }

    private static Activity open() {
        Activity write = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), WriteMovieCommentActivity.class)
                .putExtra("movieid", MOVIE));
        AppRun.waitUntil(() -> true, 0);
        return write;
    }

    /** Rates (stars, each 2 points), writes and sends, then waits for the screen to close. */
    private static void review(Activity write, float stars, String content) {
        ((RatingBar) write.findViewById(R.id.ratingbar_writemoviecomment)).setRating(stars);
        ((EditText) write.findViewById(R.id.editText_moviecomment)).setText(content);
        // The send action is the toolbar's right-hand button.
        rightButton(write.findViewById(R.id.toolbar)).performClick();
        // Waiting for the screen to finish lets callers read the backend data right after this
        // returns.
        AppRun.waitUntil(write::isFinishing, 10000);
    }

    /** The logged-in member's (1) review of the movie in the backend's data, or null. */
    private static JsonObject myReview() {
        // Walks each entry of moviecomments in the live backend data and returns the first one for
        // member 1 and MOVIE. Every entry must carry memberid and movieid: Gson's get gives null
        // for a missing key, and getAsString on that null throws.
        for (com.google.gson.JsonElement element : Backend.data(AppRun.server()).getAsJsonArray("moviecomments")) {
            JsonObject review = element.getAsJsonObject();
            if ("1".equals(review.get("memberid").getAsString()) && MOVIE.equals(review.get("movieid").getAsString())) {
                return review;
            }
        }
        return null;
    }
}
