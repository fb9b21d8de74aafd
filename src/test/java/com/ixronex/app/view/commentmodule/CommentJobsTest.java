/*
 * Drives the comment screen for one item through the ContentRun helpers and checks what it shows
 * against the comments list in the shared data. comments() opens the screen and holds every action
 * until its list loads have logged. own picks a view from a comment's own row, so that a tap
 * reaches that comment and not a reply nested in it. votes and comment read back what the backend
 * stored, votes by list position and comment by content.
 */
package com.ixronex.app.view.commentmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.ContentRun;
import com.ixronex.app.view.ContentScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comments of a video, posted, liked, replied to and their replies expanded.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest extends ContentScreens {

    /** The screen loads its list on create and again on resume; a user acts once both replies are in. */
    private static Activity comments() {
        Activity comments = ContentRun.open(new Intent(ContentRun.app(), CommentActivity.class)
                .putExtra("maintype", "scene").putExtra("mainid", 70001));
        // The wait ends only when exactly two lines of the tag are seen at a check.
        AppRun.waitUntil(() -> ShadowLog.getLogsForTag("snow_comment").size() == 2, 10000);
        return comments;
    }

    /** Expand a comment's reply, like the comment, reply to it and post a new comment. */
    @Test
    public void commentsArePostedLikedRepliedToAndExpanded() {
        Activity comments = comments();
        ContentRun.shows(comments, "预告片的配乐很好听。");
        // Liking the comment adds a vote in the store, and the row is then expected to show 2.
        own(comments, "预告片的配乐很好听。", R.id.imageView_like).performClick();
        // This holds only while the comment at index 1 has id 80002; its vote count reaches 2 with
        // this like.
        AppRun.waitUntil(() -> votes(80002) == 2, 5000);
        ContentRun.shows(comments, "2");

        // Expanding the reply line shows the nested reply with its author prefix.
        ContentRun.text(comments, "有1条回复 >").performClick();
        ContentRun.shows(comments, "@测试用户: 同感，配乐是大师之作。");

        // Tapping the comment's own row opens the reply dialog, which is read back as the latest
        // dialog recorded.
        own(comments, "预告片的配乐很好听。", R.id.linearLayout_comment).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.editText_comment)).setText("配乐让人起鸡皮疙瘩");
        reply.findViewById(R.id.textView_send).performClick();
        ContentRun.toast("发送成功!");
        AppRun.waitUntil(() -> comment("配乐让人起鸡皮疙瘩") != null, 5000);
        // The reply stores the comment's id as rootid, while the new top-level comment below gets
        // 0.
        assertEquals(80002, comment("配乐让人起鸡皮疙瘩").get("rootid").getAsInt());
        ContentRun.shows(comments, "@测试用户: 配乐让人起鸡皮疙瘩");

        ((EditText) comments.findViewById(R.id.editText_comment)).setText("期待正片上映的那一天");
        comments.findViewById(R.id.textview_send_comment).performClick();
        AppRun.waitUntil(() -> comment("期待正片上映的那一天") != null, 5000);
        assertEquals(0, comment("期待正片上映的那一天").get("rootid").getAsInt());
        // The input box is emptied after a successful post, and the wait uses this to know the
        // post is done.
        AppRun.waitUntil(() -> ((EditText) comments.findViewById(R.id.editText_comment)).length() == 0, 5000);
        ContentRun.shows(comments, "期待正片上映的那一天");
    }

    @Test
    public void commentOutsideSixToTwoHundredCharactersIsRefused() {
        Activity comments = comments();
        ContentRun.shows(comments, "预告片的配乐很好听。");
        ((EditText) comments.findViewById(R.id.editText_comment)).setText("太好看");
        comments.findViewById(R.id.textview_send_comment).performClick();
        ContentRun.toast("亲!评论内容为6-200个字");
        own(comments, "预告片的配乐很好听。", R.id.linearLayout_comment).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.editText_comment)).setText(new String(new char[201]).replace('\0', '好'));
        reply.findViewById(R.id.textView_send).performClick();
        ContentRun.toast("亲!评论内容为6-200个字");
        // The short comment never reached the store.
        assertEquals(null, comment("太好看"));
    }

    /** The reply box takes the focus once its dialog shows. */
    @Test
    public void replyBoxTakesTheFocus() {
        Activity comments = comments();
        ContentRun.shows(comments, "预告片的配乐很好听。");
        own(comments, "预告片的配乐很好听。", R.id.linearLayout_comment).performClick();
        View box = ShadowDialog.getLatestDialog().findViewById(R.id.editText_comment);
        // Lets 100 ms of main-thread work run after the dialog shows, and only then is the focus
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(box.isFocused());
    }

    /** The view of a comment's own row (not of the replies inside it). */
    private static View own(Activity comments, String content, int id) {
        // item gives the row for the content, and only its direct children are searched, so views
        // inside nested replies are skipped.
        ViewGroup item = (ViewGroup) ContentRun.item(comments, content);
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i).getId() == id) {
                return item.getChildAt(i);
            }
        }
        throw new AssertionError("no view " + id);
    }

    private int votes(int id) {
        // Only the comment at index 1 of the stored list is read, and any other id there gives -1,
        // so the wait keeps going.
        JsonObject comment = data.getAsJsonArray("comments").get(1).getAsJsonObject();
        return comment.get("id").getAsInt() == id ? comment.getAsJsonArray("votes").size() : -1;
    }

    private JsonObject comment(String content) {
        // Returns the first stored comment whose content matches exactly, or null when there is
        // none.
        for (JsonElement item : data.getAsJsonArray("comments")) {
            if (item.getAsJsonObject().get("content").getAsString().equals(content)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
