/*
 * Tests MyUserInfoActivity and the nickname and movie-genre screens it opens, checking each change
 * both on screen and in the backend. setUp starts the server, logs in and deep-copies the first
 * member; tearDown writes every saved key back. member() reads that live object from Backend.data,
 * so assertions see what the screens sent. The picker dialogs are driven through their view trees
 * by column and submit, and the avatar tests pass intents and results between activities by hand.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.Backend;

import static com.ixronex.app.view.membermodule.Screens.assertStarts;
import static com.ixronex.app.view.membermodule.Screens.rightButton;
import static com.ixronex.app.view.membermodule.Screens.tap;
import static com.ixronex.app.view.membermodule.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My profile: MyUserInfoActivity (opened by its intent: nothing in the program starts it) with
 * gender, birthday, region and the avatar's crop, and the nickname and movie-genre screens it
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The first member as seeded, before the test changes it.
     */
    private JsonObject saved;

    @Before
    public void setUp() {
        AppRun.server();
        AppRun.login();
        saved = member().deepCopy();
    }

    /** Other tests see the seeded member's profile. */
    @After
    public void tearDown() {
        // Overwrites each key the seeded member had with its saved value.
        for (String key : saved.keySet()) {
            member().add(key, saved.get(key));
        }
    }

    @Test
    public void genderBirthdayAndRegionChangeTheProfile() {
        // open waits until the nickname has loaded, so the other fields are filled too.
        Activity info = open();
        assertEquals("男", text(info, R.id.textview_gender));
        info.findViewById(R.id.view_set_user_sex).performClick();
        // In the gender dialog, textview_capture is the entry that sets 女 here.
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_capture).performClick();
        AppRun.waitUntil(() -> text(info, R.id.textview_gender).equals("女"), 10000);
        assertEquals("女", member().get("gender").getAsString());

        info.findViewById(R.id.view_set_user_birth).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        ((NumberPicker) column(date, 0)).setValue(1996);
        submit(date);
        assertEquals("1996-05-20", text(info, R.id.textview_birth));
        AppRun.waitUntil(() -> member().get("birthday").getAsString().equals("1996-05-20"), 10000);

        info.findViewById(R.id.view_set_user_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView provinces = (ListView) column(picker, 0);
        // performItemClick needs a row view, which the adapter builds. Province 2 followed by city
        // 1 gives 深圳市.
        provinces.performItemClick(provinces.getAdapter().getView(2, null, provinces), 2, 2);
        ListView cities = (ListView) column(picker, 1);
        cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
        submit(picker);
        assertEquals("深圳市", text(info, R.id.textview_area));
        AppRun.waitUntil(() -> member().get("area").getAsString().equals("深圳市"), 10000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws IOException {
        Activity info = open();
        Intent crop = pickAvatar(info);
        // The crop screen is launched from the intent, and its result is handed back to the
        // profile screen by receiveResult.
        Activity cropper = AppRun.launch(crop);
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppRun.waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // The uploaded image path has the form headpic/<six digits>/<word
        // characters>/<digits>.jpg.
        assertTrue(member().get("headimgurl").getAsString().matches("headpic/\\d{6}/\\w+/\\d+\\.jpg"));
    }

    @Test
    public void aCropErrorIsToldAndNothingIsUploaded() throws IOException {
        Activity info = open();
        Intent crop = pickAvatar(info);
        // Deleting the picked image before cropping makes the crop fail, so no upload takes place
        // and headimgurl stays empty.
        assertTrue(image().delete());
        Activity cropper = AppRun.launch(crop);
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals("裁切图片失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", member().get("headimgurl").getAsString());
    }

    /** Taps the avatar, picks an image from the gallery; answers the crop screen it starts. */
    private static Intent pickAvatar(Activity info) throws IOException {
        info.findViewById(R.id.view_set_headpic).performClick();
        Intent gallery = tap(ShadowDialog.getLatestDialog().findViewById(R.id.textview_gallery));
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Three bytes are enough to make the picked file exist.
        try (FileOutputStream out = new FileOutputStream(image())) {
            out.write(new byte[]{1, 2, 3});
        }
        // Returns the picked file to the profile screen as the gallery's result.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        // The crop is started on the application, so it is read from the application's started
        // activities.
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertStarts(UCropActivity.class, crop);
        return crop;
    }

    private static File image() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
    }

    @Test
    public void nicknameChangesAndShowsOnTheProfile() {
        Activity info = open();
        Intent intent = tap(info.findViewById(R.id.view_set_user_nickname));
        assertStarts(SetNickNameActivity.class, intent);
        Activity nickname = AppRun.launch(intent);
        assertEquals("测试用户", text(nickname, R.id.editText_nickname));
        ((EditText) nickname.findViewById(R.id.editText_nickname)).setText("周末看电影");
        // The toolbar's right button saves the nickname.
        rightButton(nickname.findViewById(R.id.toolbar)).performClick();
        AppRun.waitUntil(nickname::isFinishing, 10000);
        assertEquals("周末看电影", text(info, R.id.textView_nickname));
        assertEquals("周末看电影", member().get("nickname").getAsString());
    }

    @Test
    public void blankOrOverlongNicknameIsRefused() {
        Activity nickname = AppRun.launch(tap(open().findViewById(R.id.view_set_user_nickname)));
        // A name of spaces only, and one of 19 characters, one more than the limit of 18.
        for (String name : new String[]{"   ", "一二三四五六七八九十一二三四五六七八九"}) {
            // Resets the toasts so that each name is checked against its own toast.
            ShadowToast.reset();
            ((EditText) nickname.findViewById(R.id.editText_nickname)).setText(name);
            rightButton(nickname.findViewById(R.id.toolbar)).performClick();
            assertEquals("亲!昵称不能为空且要在18个字以内", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(nickname.isFinishing());
        assertEquals("测试用户", member().get("nickname").getAsString());
    }

    @Test
    public void movieGenresAreChosenAndShown() {
        Activity info = open();
        Intent intent = tap(info.findViewById(R.id.view_set_user_movie_hobby));
        assertStarts(SetMovieHobbyActivity.class, intent);
        // The current genre goes to the screen as an extra, and its tv_sic mark shows as chosen.
        assertEquals("科幻", intent.getStringExtra("movielike"));
        Activity hobby = AppRun.launch(intent);
        assertEquals(View.VISIBLE, hobby.findViewById(R.id.tv_sic).getVisibility());
        // Romance and action are chosen and sic is tapped off; the saved value joins the genres
        // with ", ".
        hobby.findViewById(R.id.relativeLayout_romance).performClick();
        hobby.findViewById(R.id.relativeLayout_sic).performClick();
        hobby.findViewById(R.id.relativeLayout_action).performClick();
        rightButton(hobby.findViewById(R.id.toolbar)).performClick();
        AppRun.waitUntil(hobby::isFinishing, 10000);
        assertEquals("爱情, 动作", member().get("movielike").getAsString());
        assertEquals("爱情, 动作", text(info, R.id.textview_hobby));
    }

    private static Activity open() {
        Activity info = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), MyUserInfoActivity.class));
        AppRun.waitUntil(() -> !text(info, R.id.textView_nickname).isEmpty(), 10000);
        return info;
    }

    private static JsonObject member() {
        // The first entry of the backend's members array, the member the tests log in as.
        return Backend.data(AppRun.server()).getAsJsonArray("members").get(0).getAsJsonObject();
    }

    /** The picker dialog's 确定 button. */
    private static void submit(Dialog picker) {
        // Under the dialog's content root, the first child holds the button bar and the bar's last
        // button is 确定.
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        bar = (ViewGroup) bar.getChildAt(0);
        ((Button) bar.getChildAt(bar.getChildCount() - 1)).performClick();
    }

    /** A column of the picker dialog (a list of options or a number of the date). */
    private static View column(Dialog picker, int column) {
        // The second child of the content root holds the picker columns, in order.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        return ((ViewGroup) root.getChildAt(1)).getChildAt(column);
    }
}
