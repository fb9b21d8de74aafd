package com.ixronex.app.view.moviemodule;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.view.moviemodule.fragment.ShangYingNowFragment;
import com.ixronex.app.view.moviemodule.fragment.ShangYingSoonFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ixronex.app.view.moviemodule.MovieScreens.fragmentView;
import static com.ixronex.app.view.moviemodule.MovieScreens.row;
import static com.ixronex.app.view.moviemodule.MovieScreens.texts;
import static com.ixronex.app.view.moviemodule.MovieScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The movie lists: now showing with its banner, upcoming with load-more, "want to see" on an
 * upcoming movie, and the city that picks the lists.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that a list lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
public class BuyTicketJobsTest {

    private final MovieScreens screens = new MovieScreens();

    @After
    public void tearDown() {
        screens.close();
    }

    /** The movies with showtimes in Shanghai, under the movie-list banner. */
    @Test
    public void nowShowingListsTheCitysMoviesUnderABanner() {
        Activity buy = screens.open(BuyTicketActivity.class);
        View now = fragmentView(buy, ShangYingNowFragment.class);
        AppRun.waitUntil(() -> texts(now).containsAll(java.util.List.of("星际远航", "城市之光")), 10000);

        assertFalse(texts(now).contains("深海来信"));
        assertEquals(View.VISIBLE, now.findViewById(R.id.banner).getVisibility());
        assertEquals("购票", ((android.widget.TextView) row(now, "星际远航").findViewById(R.id.textView_button)).getText());
    }

    /** A whole-number rating shows its number and a zero decimal part. */
    @Test
    public void nowShowingShowsAWholeNumberRating() {
        screens.data.getAsJsonArray("movies").get(0).getAsJsonObject().addProperty("rating", "8");
        Activity buy = screens.open(BuyTicketActivity.class);
        View now = fragmentView(buy, ShangYingNowFragment.class);
        waitForText(now, "星际远航");

        View movie = row(now, "星际远航");
        assertEquals("8.", ((android.widget.TextView) movie.findViewById(R.id.textView_point1)).getText().toString());
        assertEquals("0", ((android.widget.TextView) movie.findViewById(R.id.textView_point2)).getText().toString());
    }

    /** The movies without showtimes, ten a page; scrolling to the end loads the next page. */
    @Test
    public void upcomingListLoadsMoreAtItsEnd() {
        JsonArray movies = screens.data.getAsJsonArray("movies");
        JsonObject template = movies.get(2).getAsJsonObject();
        for (int i = 0; i < 10; i++) {
            JsonObject movie = template.deepCopy();
            movie.addProperty("id", String.valueOf(1100 + i));
            movie.addProperty("name", "新片" + i);
            movies.add(movie);
        }
        Activity buy = screens.open(BuyTicketActivity.class);
        View soon = fragmentView(buy, ShangYingSoonFragment.class);
        waitForText(soon, "深海来信");
        assertFalse(texts(soon).contains("星际远航"));

        RecyclerView list = soon.findViewById(R.id.recyclerview);
        int firstPage = list.getAdapter().getItemCount();
        AppRun.waitUntil(() -> {
            list.scrollBy(0, 2000);
            return texts(soon).contains("新片9");
        }, 10000);
        assertEquals(firstPage + 2, list.getAdapter().getItemCount());
    }

    /** "Want to see" on an upcoming movie is kept by the backend and shown again. */
    @Test
    public void wantToSeeAnUpcomingMovie() {
        assertEquals(true, toggleWantToSee(false));
        assertEquals(1, screens.data.getAsJsonArray("attentions").size());
        assertEquals(false, toggleWantToSee(true));
        assertEquals(0, screens.data.getAsJsonArray("attentions").size());
    }

    /** Opens the upcoming list, checks the mark shown on 深海来信, taps it, and answers the new mark. */
    private boolean toggleWantToSee(boolean shown) {
        Activity buy = screens.open(BuyTicketActivity.class);
        View soon = fragmentView(buy, ShangYingSoonFragment.class);
        waitForText(soon, "深海来信");
        View want = row(soon, "深海来信").findViewById(R.id.textView_xiangkan);
        assertEquals(shown, want.getTag());
        want.performClick();
        AppRun.waitUntil(() -> !Boolean.valueOf(shown).equals(row(soon, "深海来信").findViewById(R.id.textView_xiangkan).getTag()), 10000);
        return (boolean) row(soon, "深海来信").findViewById(R.id.textView_xiangkan).getTag();
    }

    /** A hot city, then a searched one, picked on the city screen; the list follows each. */
    @Test
    public void pickingACityReloadsTheList() {
        Activity buy = screens.open(BuyTicketActivity.class);
        View now = fragmentView(buy, ShangYingNowFragment.class);
        waitForText(now, "星际远航");

        buy.findViewById(R.id.textView_location).performClick();
        Activity city = screens.next(buy);
        waitForText(MovieScreens.root(city), "热门城市");
        // The hot cities' grid (the recent cities' grid shows 上海 only).
        GridView hot = (GridView) MovieScreens.withText(MovieScreens.root(city), R.id.hotCityGridView, "北京").get(0);
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        AppRun.waitUntil(() -> !texts(now).contains("星际远航") && texts(now).contains("城市之光"), 10000);
        assertTrue(city.isFinishing());
        assertEquals("110100", AppConfigManger.getInstance().getCityCode());
        assertEquals("北京", ((android.widget.TextView) buy.findViewById(R.id.textView_location)).getText().toString());

        buy.findViewById(R.id.textView_location).performClick();
        Activity again = screens.next(buy);
        waitForText(MovieScreens.root(again), "最近访问城市");
        // 北京 now in the recent cities' grid too.
        assertEquals(2, MovieScreens.withText(MovieScreens.root(again), R.id.hotCityGridView, "北京").size());
        ((SearchView) again.findViewById(R.id.searchview)).setQuery("深", false);
        View results = again.findViewById(R.id.search_fragment);
        AppRun.waitUntil(() -> MovieScreens.textView(results, "深圳") != null, 10000);
        MovieScreens.row(results, "深圳").performClick();
        waitForText(now, "暂无热映电影");
        assertEquals("440300", AppConfigManger.getInstance().getCityCode());
    }
}
