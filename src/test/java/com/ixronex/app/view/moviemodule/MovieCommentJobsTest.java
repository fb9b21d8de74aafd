/*
 * Opens a movie's detail, follows one short review to its own screen, and exercises that review's
 * comments, replies, likes and the 6-200 character length rule. `review` and `replyDialog` bring
 * every test to the same starting point: the review screen, scrolled to its first comment.
 * `comments` is the live "moviecommentReplies" array from `screens.data`, so new replies and
 * comments appear in it by position. The length tests check that its size stays unchanged.
 */
package com.ixronex.app.view.moviemodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import static com.ixronex.app.view.moviemodule.MovieScreens.root;
import static com.ixronex.app.view.moviemodule.MovieScreens.row;
import static com.ixronex.app.view.moviemodule.MovieScreens.waitForText;
import static com.ixronex.app.view.moviemodule.MovieScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A review with its comments and replies, opened from the movie's detail, and its length check.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that a list lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
public class MovieCommentJobsTest {

    private final MovieScreens screens = new MovieScreens();
    /**
     * A live reference, not a copy. It starts with two entries, so the first new entry lands at
     * index 2 and the next at 3.
     */
    private JsonArray comments;

    @Before
    public void setUp() {
        // Runs after field initialisation, so `screens` and its data already exist.
        comments = screens.data.getAsJsonArray("moviecommentReplies");
    }

    @After
    public void tearDown() {
        screens.close();
    }

    /**
     * Scrolls the detail list to the review, taps its info area to open the review screen, and
     * scrolls that screen to the comment the tests use.
     */
    private Activity review() {
        Activity detail = screens.open(new Intent(screens.app, MovieDetailActivity.class).putExtra("movieid", "1001"));
        MovieScreens.scrollTo(detail.findViewById(R.id.recyclerview), "画面震撼，值得去影院看。");
        row(root(detail), "画面震撼，值得去影院看。").findViewById(R.id.linearLayout_info).performClick();
        Activity review = screens.next(detail);
        MovieScreens.scrollTo(review.findViewById(R.id.recyclerview), "同感，特效很棒！");
        return review;
    }

    /**
     * Taps the comment's own reply area, fills the dialog and sends. It returns the dialog so a
     * caller can check whether it stayed open.
     */
    private static Dialog replyDialog(Activity review, String text) {
        MovieScreens.own(row(root(review), "同感，特效很棒！"), R.id.linearLayout_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_comment)).setText(text);
        dialog.findViewById(R.id.textView_send).performClick();
        return dialog;
    }

    /** The review's comments and a comment's replies; a reply, a like, and a new comment. */
    @Test
    public void readReplyLikeAndComment() {
        Activity review = review();
        View first = row(root(review), "同感，特效很棒！");
        // The comment shows one reply; tapping the count expands it into the list.
        assertEquals("有1条回复 >", ((TextView) first.findViewById(R.id.textView_2_comment_count)).getText().toString());
        first.findViewById(R.id.textView_2_comment_count).performClick();
        MovieScreens.scrollTo(review.findViewById(R.id.recyclerview), "@路人甲: 是的，二刷了。");

        replyDialog(review, "说得对，我也喜欢");
        MovieScreens.scrollTo(review.findViewById(R.id.recyclerview), "@路人甲: 说得对，我也喜欢");
        // The reply is the third entry. It records root 81501 and the nickname of the person
        // replied to, which also prefixes the shown text.
        JsonObject reply = comments.get(2).getAsJsonObject();
        assertEquals(81501, reply.get("rootid").getAsInt());
        assertEquals("路人甲", reply.get("refnickname").getAsString());

        MovieScreens.own(row(root(review), "同感，特效很棒！"), R.id.imageView_like).performClick();
        AppRun.waitUntil(() -> "1".equals(((TextView) MovieScreens.own(row(root(review), "同感，特效很棒！"),
                R.id.textView_good)).getText().toString()), 10000);
        // The like is stored as one vote on the first entry, and the count shown becomes "1".
        assertEquals(1, comments.get(0).getAsJsonObject().getAsJsonArray("votes").size());

        ((EditText) review.findViewById(R.id.editText_comment)).setText("很喜欢这部电影的配乐");
        review.findViewById(R.id.textview_send_comment).performClick();
        waitForToast("发送成功!");
        MovieScreens.scrollTo(review.findViewById(R.id.recyclerview), "很喜欢这部电影的配乐");
        // A comment sent from the bottom box is the fourth entry, with rootid 0 because it answers
        // no other comment.
        assertEquals(0, comments.get(3).getAsJsonObject().get("rootid").getAsInt());
    }

    /** A comment shorter than 6 characters is not sent. */
    @Test
    public void tooShortCommentIsRefused() {
        Activity review = review();
        ((EditText) review.findViewById(R.id.editText_comment)).setText("太短了");
        review.findViewById(R.id.textview_send_comment).performClick();
        waitForToast("亲!评论内容为6-200个字");
        // Still two entries, so nothing was sent.
        assertEquals(2, comments.size());
    }

    /** A reply longer than 200 characters is not sent, and the reply box stays open. */
    @Test
    public void tooLongReplyIsRefused() {
        Activity review = review();
        // 201 copies of 长, one character over the 200 limit.
        Dialog dialog = replyDialog(review, String.join("", Collections.nCopies(201, "长")));
        waitForToast("亲!评论内容为6-200个字");
        assertEquals(true, dialog.isShowing());
        assertEquals(2, comments.size());
    }

    /** The reply box takes the focus once its dialog shows. */
    @Test
    public void replyBoxTakesTheFocus() {
        Activity review = review();
        MovieScreens.own(row(root(review), "同感，特效很棒！"), R.id.linearLayout_comment).performClick();
        View box = ShadowDialog.getLatestDialog().findViewById(R.id.editText_comment);
        // Advances the main looper by 100 ms so focus work posted after the dialog shows can run
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(box.isFocused());
    }
}
