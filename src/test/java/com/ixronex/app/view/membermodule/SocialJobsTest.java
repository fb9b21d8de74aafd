/*
 * Drives the member pages against the local backend after starting it and logging in before each
 * test. Each test opens a screen by intent, waits for its title, then waits for the RecyclerView
 * of a pager page and lays it out until the expected text is bound. After taps, it reads the
 * backend's JSON (members, favorites, follows) to see what changed. The avatar tests feed a
 * three-byte file back as the album pick result. They then watch the first member's headimgurl,
 * which the success path restores afterwards.
 */
package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixronex.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import java.util.List;

import server.Backend;

import static com.ixronex.app.view.membermodule.Screens.assertStarts;
import static com.ixronex.app.view.membermodule.Screens.layOut;
import static com.ixronex.app.view.membermodule.Screens.tap;
import static com.ixronex.app.view.membermodule.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Members' pages: another member's page (as the author rows of other screens open it, by
 * UserPagerActivity.luach) with its posts, reviews, fans and follows; my home page (opened by its
 * intent: nothing in the program starts it) with my favourites to remove and the members I follow,
 * to unfollow and follow again, and its avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    @Before
    public void setUp() {
        // hasFavourite and follows below look for member id 1, and member1 reads the first entry
        // of the members array.
        AppRun.server();
        AppRun.login();
    }

    @Test
    public void anotherMembersPageShowsPostsAndReviewsAndOpensFansAndFollows() {
        Activity page = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), UserPagerActivity.class)
                .putExtra("user_id", "2"));
        // The counts below are read only after the title shows that member 2's data has arrived.
        AppRun.waitUntil(() -> text(page, R.id.textview_title).equals("影迷小王"), 10000);
        assertEquals("2", text(page, R.id.textView_fans_count));
        assertEquals("1", text(page, R.id.textView_focus_count));
        // Called only to wait until page 0 holds this post; the returned texts are not needed.
        texts(list(page, 0), "本周影院新片速递");
        // After this tap the reviews are read from pager page 1.
        page.findViewById(R.id.ll_mc).performClick();
        assertTrue(texts(list(page, 1), "画面震撼，值得二刷。").contains("星际远航"));

        // tap clears earlier started activities and returns the intent the tap starts, waiting up
        // to 5 s; the screen is then launched from that intent by hand.
        Intent fansIntent = tap(page.findViewById(R.id.ll_fans));
        assertStarts(FansAndAttentionActivity.class, fansIntent);
        Activity fans = AppRun.launch(fansIntent);
        // Page 1 of the fans screen is waited on until it holds the logged-in member, then checked
        // for another fan; page 0 is the follow list.
        List<String> fansShown = texts(list(fans, 1), "测试用户");
        assertTrue(fansShown.contains("夜场观众"));
        List<String> followsShown = texts(list(fans, 0), "夜场观众");
        assertFalse(followsShown.contains("测试用户"));
    }

    @Test
    public void myHomePageRemovesFavouritesAndUnfollowsAndFollowsAgain() {
        Activity home = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), MyHomePagerActivity.class));
        AppRun.waitUntil(() -> text(home, R.id.textview_title).equals("测试用户"), 10000);

        RecyclerView favourites = list(home, 0);
        texts(favourites, "星际远航幕后花絮");
        View row = row(favourites, "星际远航幕后花絮");
        row.findViewById(R.id.buttonDelete).performClick();
        // Passing null makes texts return after one layout, so the wait polls until the deleted
        // row is gone.
        AppRun.waitUntil(() -> !texts(favourites, null).contains("星际远航幕后花絮"), 10000);
        // Only the news favourite 60001 is removed; the scene favourite 70001 of the same member
        // must remain.
        assertFalse(hasFavourite("news", 60001));
        assertTrue(hasFavourite("scene", 70001));

        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView follows = list(home, 1);
        texts(follows, "影迷小王");
        View follow = row(follows, "影迷小王").findViewById(R.id.textview_follow);
        assertEquals("已关注", label(follow));
        follow.performClick();
        // The row is looked up again on each poll, as the list may lay out a different child for
        // it after the change.
        AppRun.waitUntil(() -> label(row(follows, "影迷小王").findViewById(R.id.textview_follow)).equals("关注"), 10000);
        // The unfollow must reach the backend: member 1 no longer follows member 2, and the next
        // click restores it.
        assertFalse(follows(1, 2));
        row(follows, "影迷小王").findViewById(R.id.textview_follow).performClick();
        AppRun.waitUntil(() -> label(row(follows, "影迷小王").findViewById(R.id.textview_follow)).equals("已关注"), 10000);
        assertTrue(follows(1, 2));
    }

    @Test
    public void myHomePageAvatarFromTheAlbumIsUploaded() throws IOException {
        avatarFromTheAlbumIsUploaded("home.jpg");
    }

    /** A picked file whose name has no extension is uploaded as well. */
    @Test
    public void avatarFileWithoutExtensionIsUploaded() throws IOException {
        avatarFromTheAlbumIsUploaded("home");
    }

    /** Leaving the page while the avatar uploads: the upload's late answers reach no closed page. */
    @Test
    public void leavingWhileTheAvatarUploads() throws Exception {
        // The controller is kept so the page can be paused, stopped and destroyed in the middle of
        // the upload.
        ActivityController<MyHomePagerActivity> controller = Robolectric.buildActivity(MyHomePagerActivity.class).setup();
        Activity home = controller.get();
        String before = member1().get("headimgurl").getAsString();
        pickAlbumImage(home, "home.jpg");
        // Runs the main thread's tasks one at a time until the token's answer starts the upload.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        // Steps the main looper one task at a time, sleeping 5 ms when idle so background answers
        // can post, until the latest dialog shows "开始上传"; the test fails if 10 s pass first.
        while (!AppRun.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("开始上传")) {
            assertTrue(System.currentTimeMillis() < end);
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
        // The page is destroyed while the upload is still running.
        controller.pause().stop().destroy();
        end = System.currentTimeMillis() + 3000;
        // For 3 s the main looper keeps advancing in 50 ms steps, so any late answers of the
        // upload are delivered to the destroyed page.
        while (System.currentTimeMillis() < end) {
            main.idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The late answers must not have changed the member's headimgurl.
        assertEquals(before, member1().get("headimgurl").getAsString());
    }

    private void avatarFromTheAlbumIsUploaded(String fileName) throws IOException {
        Activity home = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), MyHomePagerActivity.class));
        String before = member1().get("headimgurl").getAsString();
        try {
            pickAlbumImage(home, fileName);
            // A successful upload leaves a headimgurl starting with "headpic/".
            AppRun.waitUntil(() -> member1().get("headimgurl").getAsString().startsWith("headpic/"), 10000);
        } finally {
            // Restored even when the wait fails, so later tests see the original avatar.
            member1().addProperty("headimgurl", before);
        }
    }

    /** The avatar tapped on my loaded home page, 相册 chosen and a small image file of this name picked there. */
    private static void pickAlbumImage(Activity home, String fileName) throws IOException {
        // The avatar is tapped only once the page has loaded, shown by the member's name in the
        // title.
        AppRun.waitUntil(() -> text(home, R.id.textview_title).equals("测试用户"), 10000);
        home.findViewById(R.id.imageview_user_header_iamge).performClick();
        // The avatar's choices are the rows of the MaterialDialog's RecyclerView.
        RecyclerView choices = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // tap returns the intent the 相册 row starts, which must be a pick.
        Intent album = tap(row(choices, "相册"));
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{4, 5, 6});
        }
        // Delivers the picked file to the home page as an OK result of that pick intent.
        shadowOf(home).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    private static JsonObject member1() {
        return Backend.data(AppRun.server()).getAsJsonArray("members").get(0).getAsJsonObject();
    }

    /** The list of the screen's pager page (its fragments are tagged by the pager). */
    private static RecyclerView list(Activity activity, int page) {
        // One-element array, so the lambda can set the found list.
        RecyclerView[] list = new RecyclerView[1];
        AppRun.waitUntil(() -> {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Pager fragments are tagged ending in ":" and the page index, e.g. ":1" for page
                // 1; a fragment without a view is not yet created and is skipped until a later
                // poll.
                if (fragment.getTag() != null && fragment.getTag().endsWith(":" + page) && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.recyclerview);
                }
            }
            return list[0] != null;
        }, 10000);
        return list[0];
    }

    /** Lays the list out at full length and answers its texts, once they hold the one given (if any). */
    private static List<String> texts(RecyclerView list, String expected) {
        // Array holder for the lambda; creating it from the raw List type is unchecked.
        List<String>[] texts = new List[1];
        AppRun.waitUntil(() -> {
            // Laid out on every poll so rows for newly arrived data get bound before their texts
            // are read.
            layOut(list);
            texts[0] = AppRun.visibleTexts(list);
            return expected == null || texts[0].contains(expected);
        }, 10000);
        return texts[0];
    }

    private static View row(RecyclerView list, String title) {
        // Waits until the title is bound, then lays out again and returns the first child row
        // holding it, or fails.
        texts(list, title);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.visibleTexts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String label(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    private static boolean hasFavourite(String type, int id) {
        for (JsonElement element : Backend.data(AppRun.server()).getAsJsonArray("favorites")) {
            JsonObject favourite = element.getAsJsonObject();
            // Matches member 1 with both the favourite's type and its id.
            if (favourite.get("memberid").getAsInt() == 1 && favourite.get("type").getAsString().equals(type)
                    && favourite.get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static boolean follows(int member, int other) {
        for (JsonElement element : Backend.data(AppRun.server()).getAsJsonArray("follows")) {
            JsonObject follow = element.getAsJsonObject();
            if (follow.get("memberid").getAsInt() == member && follow.get("followid").getAsInt() == other) {
                return true;
            }
        }
        return false;
    }
}
