/*
 * Tests for the feedback list, the feedback form and the feedback detail, checked against the
 * backend's "feedbacks" array. A deep copy is taken before each test and put back after it, so
 * sent, edited or solved entries do not leak into the next test. The stored status tells the cases
 * apart: a new entry is "W", a solved one "Y", and one test sets "N" by hand. The screenshot test
 * drives gallery, crop and upload by feeding activity results to the form with receiveResult.
 */
package com.ixronex.app.view.othermodule;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.ContentRun;
import com.ixronex.app.view.ContentScreens;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import server.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback: send it; see it with its replies and mark it solved. FeedBackActivity is started by
 * nothing in the program: it opens by its own intent.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest extends ContentScreens {

    /**
     * Deep copy of the feedbacks array, taken before each test.
     */
    private JsonElement feedbacks;

    /**
     * The copy has to be deep because tests change entries in place (addProperty on status). A
     * plain reference would carry those edits into the saved value.
     */
    @Before
    public void keep() {
        feedbacks = data.get("feedbacks").deepCopy();
    }

    /**
     * Replaces the array under the key with the saved copy.
     */
    @After
    public void restore() {
        data.add("feedbacks", feedbacks);
    }

    /** The add button opens the form; the sent text is stored and the form closes. */
    @Test
    public void feedbackIsSent() {
        // The form is opened from the intent the list's add button starts, not by its own intent.
        Activity list = feedbackList();
        Activity form = ContentRun.open(ContentRun.tap(list.findViewById(R.id.textView_commit)));
        ((EditText) form.findViewById(R.id.editText)).setText("希望支持情侣座一起选");
        submit(form);
        ContentRun.toast("提交成功");
        assertTrue(form.isFinishing());
        // feedback() returns null when no entry has this content, so a send that stored nothing
        // fails here with a NullPointerException.
        JsonObject sent = feedback("希望支持情侣座一起选");
        assertEquals("W", sent.get("status").getAsString());
    }

    /** Feedback with a screenshot picked from the gallery and cropped: it is uploaded, the feedback holds its key. */
    @Test
    public void feedbackWithScreenshotIsSent() throws IOException {
        Activity form = ContentRun.open(new Intent(ContentRun.app(), FeedBackCommitActivity.class));
        form.findViewById(R.id.imageView_pic).performClick();
        // Tapping the picture shows a chooser dialog; its gallery entry starts the pick intent.
        Intent gallery = ContentRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.textview_gallery));
        // Writes a small real file in the cache dir so the picked Uri points at readable bytes.
        File shot = new File(ContentRun.app().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The form receives the gallery result carrying the file's Uri. The intent it starts in
        // answer is the crop request.
        Intent crop = ContentRun.started(() -> shadowOf(form).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(shot))));
        // Running the crop activity yields a result code and intent, which are handed back to the
        // form as the crop's result.
        Activity cropper = AppRun.launch(crop);
        Intent cropped = shadowOf(cropper).getResultIntent();
        shadowOf(form).receiveResult(crop, shadowOf(cropper).getResultCode(), cropped);
        // The delete icon showing means the form took the cropped image.
        assertEquals(View.VISIBLE, form.findViewById(R.id.imageView_delete).getVisibility());
        ((EditText) form.findViewById(R.id.editText)).setText("截图里的按钮点不动");
        submit(form);
        ContentRun.toast("提交成功");
        String key = feedback("截图里的按钮点不动").get("imageurl").getAsString();
        // The key must look like feedback/, six digits, word characters, then digits and .jpg, for
        // example "feedback/123456/ab1/42.jpg".
        assertTrue(key.matches("feedback/\\d{6}/\\w+/\\d+\\.jpg"));
        // The uploaded bytes must equal the cropped output file, not the three bytes written
        // first.
        assertArrayEquals(Files.readAllBytes(new File(UCrop.getOutput(cropped).getPath()).toPath()),
                Backend.uploaded(AppRun.server(), key));
    }

    /**
     * Submitting with no text is refused by a toast and stores nothing.
     */
    @Test
    public void emptyFeedbackIsRefused() {
        Activity form = ContentRun.open(new Intent(ContentRun.app(), FeedBackCommitActivity.class));
        submit(form);
        ContentRun.toast("提交内容不能为空");
        // Two is the number of entries in the restored array, the two rows the other tests open.
        assertEquals(2, data.getAsJsonArray("feedbacks").size());
    }

    /** An answered feedback shows its reply and is marked solved. */
    @Test
    public void answeredFeedbackIsMarkedSolved() {
        // ContentRun.item finds the list row by its text; tapping it gives the detail intent.
        Activity detail = ContentRun.open(ContentRun.tap(ContentRun.item(feedbackList(), "选座页面偶尔加载很慢")));
        ContentRun.shows(detail, "已反馈技术同事优化，请更新到最新版本。");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linearLayout_status).getVisibility());
        detail.findViewById(R.id.textView_solved).performClick();
        ContentRun.toast("提交成功");
        assertEquals("Y", feedback("选座页面偶尔加载很慢").get("status").getAsString());
        assertTrue(detail.isFinishing());
    }

    /**
     * The status panel is hidden for feedback without a reply. It is also hidden for the replied
     * entry once its status is changed to "N".
     */
    @Test
    public void statusButtonsOnlyForAnsweredWaitingFeedback() {
        Activity detail = ContentRun.open(ContentRun.tap(ContentRun.item(feedbackList(), "希望增加夜场提醒")));
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayout_status).getVisibility());
        // The status is edited in the store before the detail opens, so the screen reads "N";
        // restore() undoes it.
        feedback("选座页面偶尔加载很慢").addProperty("status", "N");
        detail = ContentRun.open(ContentRun.tap(ContentRun.item(feedbackList(), "选座页面偶尔加载很慢")));
        ContentRun.shows(detail, "已反馈技术同事优化，请更新到最新版本。");
        assertEquals(View.GONE, detail.findViewById(R.id.linearLayout_status).getVisibility());
    }

    /**
     * Returns only after a seeded row is shown, so callers can look rows up at once.
     */
    private static Activity feedbackList() {
        Activity list = ContentRun.open(new Intent(ContentRun.app(), FeedBackActivity.class));
        ContentRun.shows(list, "选座页面偶尔加载很慢");
        return list;
    }

    /** The toolbar's 提交. */
    private static void submit(Activity form) {
        // Found by the text 提交, not by an id.
        ContentRun.text(form, "提交").performClick();
    }

    /**
     * First entry whose content matches exactly; null when there is none.
     */
    private JsonObject feedback(String content) {
        for (JsonElement item : data.getAsJsonArray("feedbacks")) {
            if (item.getAsJsonObject().get("content").getAsString().equals(content)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
