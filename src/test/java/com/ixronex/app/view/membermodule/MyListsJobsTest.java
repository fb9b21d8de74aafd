package com.ixronex.app.view.membermodule;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixronex.app.AppRun;
import com.ixronex.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.ixronex.app.view.membermodule.Screens.layOut;
import static com.ixronex.app.view.membermodule.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My movie lists and favourites: want to see, seen, seen with my reviews, loved, and my favourite
 * news and videos. Nothing in the program starts these screens, so they open by the intents their
 * classes build.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsJobsTest {

    @Before
    public void setUp() {
        AppRun.server();
        AppRun.login();
    }

    @Test
    public void wantToSeeSeenAndLovedMoviesAreListed() {
        assertTrue(shown(XiangKanActivity.class, "星际远航").contains("导演：张导"));
        shown(KanGuoActivity.class, "城市之光");
        shown(AiGuoActivity.class, "深海来信");
        Activity reviews = open(SeeOrMovieCommentActivity.class);
        AppRun.waitUntil(() -> text(reviews, R.id.textView_total).startsWith("共"), 10000);
    }

    @Test
    public void moviesWithAWholeNumberRatingAreListed() {
        for (com.google.gson.JsonElement movie : server.Backend.data(AppRun.server()).getAsJsonArray("movies")) {
            movie.getAsJsonObject().addProperty("rating", "8");
        }
        assertTrue(shown(XiangKanActivity.class, "星际远航").contains("8."));
        assertTrue(shown(KanGuoActivity.class, "城市之光").contains("8."));
    }

    /** A long review of mine shows five lines with its 全文 button, which shows the rest. */
    @Test
    public void longReviewCollapsesToFiveLines() {
        com.google.gson.JsonObject review = server.Backend.data(AppRun.server())
                .getAsJsonArray("moviecomments").get(1).getAsJsonObject();
        review.addProperty("memberid", "1");
        review.addProperty("comment", "画面震撼，值得二刷。\n".repeat(8));
        Activity reviews = open(SeeOrMovieCommentActivity.class);
        RecyclerView list = reviews.findViewById(R.id.recyclerview);
        AppRun.waitUntil(() -> {
            layOut(list);
            View all = list.findViewById(R.id.textView_all);
            return all != null && all.getVisibility() == View.VISIBLE;
        }, 10000);
        android.widget.TextView content = list.findViewById(R.id.textView_seeormoviecomment_content);
        assertEquals(5, content.getMaxLines());
        list.findViewById(R.id.textView_all).performClick();
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
    }

    @Test
    public void myFavouriteNewsAndVideosAreListed() {
        shown(MyCollectActivity.class, "星际远航终极预告");
    }

    private static Activity open(Class<? extends Activity> screen) {
        return AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen and waits until its list shows the title; answers the list's texts. */
    private static List<String> shown(Class<? extends Activity> screen, String title) {
        Activity activity = open(screen);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        List<String>[] texts = new List[1];
        AppRun.waitUntil(() -> {
            layOut(list);
            texts[0] = AppRun.visibleTexts(list);
            return texts[0].contains(title);
        }, 10000);
        return texts[0];
    }
}
