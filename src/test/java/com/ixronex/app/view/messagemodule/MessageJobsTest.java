/*
 * Drives the message inbox and the sent-comments screen under Robolectric, and checks the shared
 * JSON store in `data` after each tap. Each test opens a screen by its own intent and acts on rows
 * found by their text. Some actions go through the backend and land later, so the test waits until
 * the store changes. `keep` and `restore` save the "messages" and "comments" arrays around every
 * test, so entries a test adds, marks read or deletes never reach the next test. `message` and
 * `comment` look entries up in the live arrays and return null once an entry is gone, which is
 * what the waits poll for.
 */
package com.ixronex.app.view.messagemodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.ContentRun;
import com.ixronex.app.view.ContentScreens;
import com.ixronex.app.view.videomodule.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Messages: my received comments, likes and system messages with reply, delete and the commented
 * item; my sent comments. Nothing in the program starts these screens: they open by their own
 * intents.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends ContentScreens {

    /**
     * Snapshot of the "messages" array, taken before each test and put back after it.
     */
    private JsonElement messages;
    private JsonElement comments;

    @Before
    public void keep() {
        // A deep copy is needed because the tests change the live arrays in place (add, mark read,
        // delete); a plain reference would follow those changes, and `restore` would put the
        // changed array back.
        messages = data.get("messages").deepCopy();
        comments = data.get("comments").deepCopy();
    }

    @After
    public void restore() {
        // `add` replaces the whole property with the saved copy, so every change a test made is
        // undone, whether the test passed or failed.
        data.add("messages", messages);
        data.add("comments", comments);
    }

    /** A received reply is answered, leads to its video and is deleted; likes and system messages are read. */
    @Test
    public void messagesAreReadAnsweredAndDeleted() {
        Activity inbox = ContentRun.open(new Intent(ContentRun.app(), MyMessageActivity.class));
        ContentRun.shows(inbox, "同感，配乐是大师之作。");
        ContentRun.shows(inbox, "预告片的配乐很好听。");
        // Only showing the inbox's first page has to mark reply 82002 as read in the store.
        assertTrue(message(82002).get("read").getAsBoolean());

        // The reply button opens a dialog; `getLatestDialog` fetches the one it just showed.
        ContentRun.item(inbox, "同感，配乐是大师之作。").findViewById(R.id.button_reply).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.editText_comment)).setText("谢谢你的回复，一起去看吧");
        reply.findViewById(R.id.textView_send).performClick();
        ContentRun.toast("回复成功");
        JsonObject sent = comment("谢谢你的回复，一起去看吧");
        // The new comment is found by its exact text, and it must point at ids 80003 and 80002
        // from the row's data.
        assertEquals(80003, sent.get("refid").getAsInt());
        assertEquals(80002, sent.get("rootid").getAsInt());

        // Tapping the comment body must produce an intent for the video detail screen rather than
        // a reply.
        Intent video = ContentRun.tap(ContentRun.item(inbox, "同感，配乐是大师之作。").findViewById(R.id.linearLayout_commentfragment));
        assertEquals(VideoDetailActivity.class.getName(), ContentRun.name(video));
        ContentRun.item(inbox, "同感，配乐是大师之作。").findViewById(R.id.buttonDelete).performClick();
        // The delete reaches the store asynchronously, so the test polls for up to 5000 ms instead
        // of asserting at once.
        AppRun.waitUntil(() -> message(82002) == null, 5000);

        // Page 1 of the pager holds the likes and page 2 the system messages.
        ViewPager pager = inbox.findViewById(R.id.lazyViewPager);
        pager.setCurrentItem(1);
        ContentRun.shows(inbox, "影评人小李");
        pager.setCurrentItem(2);
        ContentRun.shows(inbox, "欢迎使用，会员日购票享八折。");
        // Opening the system page must mark system message 82001 as read.
        assertTrue(message(82001).get("read").getAsBoolean());
    }

    /**
     * Two system messages deleted one after the other while the list still shows both: each
     * answer removes its own row, whatever the rows moved since.
     */
    @Test
    public void twoSystemMessagesDeletedBeforeTheListMoves() throws InterruptedException {
        // Clones system message 82001 twice, with ids 82011 and 82012 and contents 系统通知1 and
        // 系统通知2, so both land on the system page next to it.
        for (int i = 1; i <= 2; i++) {
            JsonObject more = message(82001).deepCopy();
            more.addProperty("id", 82010 + i);
            more.addProperty("content", "系统通知" + i);
            data.getAsJsonArray("messages").add(more);
        }
        Activity inbox = ContentRun.open(new Intent(ContentRun.app(), MyMessageActivity.class));
        ((ViewPager) inbox.findViewById(R.id.lazyViewPager)).setCurrentItem(2);
        ContentRun.shows(inbox, "欢迎使用，会员日购票享八折。");
        // Newest first: 系统通知2, 系统通知1, then the welcome. Each delete is answered before the
        // next tap, and the list takes both answers afterwards.
        ContentRun.item(inbox, "系统通知2").findViewById(R.id.buttonDelete).performClick();
        // A hand-written poll, up to 5 s, for 82012 to leave the store; the list may still show
        // its row.
        long end = System.currentTimeMillis() + 5000;
        while (message(82012) != null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The extra 300 ms lets the first delete finish before the second row is tapped in a list
        // that may not have refreshed yet.
        Thread.sleep(300);
        ContentRun.item(inbox, "系统通知1").findViewById(R.id.buttonDelete).performClick();
        // Both checks must hold: 82011 left the store, and its own row left the screen even though
        // the rows shifted.
        AppRun.waitUntil(() -> message(82011) == null && ContentRun.text(inbox, "系统通知1") == null, 5000);
        // The welcome row is still there, so neither answer removed the wrong row.
        ContentRun.shows(inbox, "欢迎使用，会员日购票享八折。");
    }

    @Test
    public void replyOutsideSixToTwoHundredCharactersIsRefused() {
        // The reply text "谢谢" has two characters, below the six-character minimum.
        Activity inbox = ContentRun.open(new Intent(ContentRun.app(), MyMessageActivity.class));
        ContentRun.shows(inbox, "同感，配乐是大师之作。");
        ContentRun.item(inbox, "同感，配乐是大师之作。").findViewById(R.id.button_reply).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.editText_comment)).setText("谢谢");
        reply.findViewById(R.id.textView_send).performClick();
        ContentRun.toast("亲!评论内容为6-200个字");
        // The refused reply must not reach the store.
        assertNull(comment("谢谢"));
    }

    /** My sent comments, one deleted. */
    @Test
    public void sentCommentsAreListedAndDeleted() {
        // The sent-comments screen shows each comment together with the title of the item it was
        // written on.
        Activity mine = ContentRun.open(new Intent(ContentRun.app(), MyCommentActivity.class));
        ContentRun.shows(mine, "预告片的配乐很好听。");
        ContentRun.shows(mine, "星际远航 终极预告");
        View item = ContentRun.item(mine, "预告片的配乐很好听。");
        item.findViewById(R.id.buttonDelete).performClick();
        AppRun.waitUntil(() -> comment("预告片的配乐很好听。") == null, 5000);
    }

    /**
     * Scans the live array by numeric id and returns the live object, so callers see later
     * changes; it returns null when no entry matches.
     */
    private JsonObject message(int id) {
        for (JsonElement item : data.getAsJsonArray("messages")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Matches on exact content and returns the first match, so duplicate texts resolve to the
     * earliest entry; it returns null if there is none.
     */
    private JsonObject comment(String content) {
        for (JsonElement item : data.getAsJsonArray("comments")) {
            if (item.getAsJsonObject().get("content").getAsString().equals(content)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
