/*
 * Covers cinema selection for a movie, cinema search, a cinema's showtimes and map, and
 * favourites, all driven through one `MovieScreens`. `screens.open` starts a screen, and
 * `screens.next` and `screens.started` follow whatever it started. The helpers `cinemas`, `search`
 * and `cinema` open a screen and, where they wait, return only after a known text shows, so tests
 * begin from loaded content. Tests may edit `screens.data` before opening a screen (a rating, a
 * showtime) and read it afterwards to check what the backend kept; `tearDown` closes the screens
 * after each test.
 */
package com.ixronex.app.view.moviemodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.ixronex.app.view.moviemodule.MovieScreens.root;
import static com.ixronex.app.view.moviemodule.MovieScreens.row;
import static com.ixronex.app.view.moviemodule.MovieScreens.texts;
import static com.ixronex.app.view.moviemodule.MovieScreens.waitForText;
import static com.ixronex.app.view.moviemodule.MovieScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cinemas and showtimes: the cinemas showing a movie by district, the cinema search, a cinema's
 * showtimes by movie and day with its map, and the favourite cinemas; with the other-city question,
 * the closed showtime and the search that finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that a list lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
public class CinemaJobsTest {

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. The L suffix makes the product a
     * long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * JUnit builds a new test object for each test method, so each test gets its own
     * `MovieScreens`.
     */
    private final MovieScreens screens = new MovieScreens();

    @After
    public void tearDown() {
        screens.close();
    }

    /**
     * The movie name extra is only a label. The helper returns once 人民广场影城 appears, meaning the
     * list has loaded.
     */
    private Activity cinemas(String movieid) {
        Activity list = screens.open(new Intent(screens.app, SelectCinemaActivity.class)
                .putExtra("moviename", "影片").putExtra("movieid", movieid));
        waitForText(root(list), "人民广场影城");
        return list;
    }

    /**
     * Opens the search through the list's search icon, types the text and taps search. It does not
     * wait for results, so each caller waits for what it expects.
     */
    private Activity search(String movieid, String text) {
        Activity list = cinemas(movieid);
        list.findViewById(R.id.iv_search).performClick();
        Activity search = screens.next(list);
        ((EditText) search.findViewById(R.id.editText_content)).setText(text);
        search.findViewById(R.id.textView_search).performClick();
        return search;
    }

    /**
     * Cinema 101 with movie 1001; the cinema's address showing is taken as the sign that the
     * detail has loaded.
     */
    private Activity cinema() {
        Activity cinema = screens.open(new Intent(screens.app, CinemaDetailActivity.class)
                .putExtra("cinemaid", "101").putExtra("movieid", "1001"));
        waitForText(root(cinema), "上海市黄浦区西藏中路1号");
        return cinema;
    }

    /** The detail's buy button lists Shanghai's cinemas showing the movie; a district narrows them. */
    @Test
    public void cinemasShowingTheMovieByDistrict() {
        Activity detail = screens.open(new Intent(screens.app, MovieDetailActivity.class).putExtra("movieid", "1001"));
        waitForText(root(detail), "Star Voyage");
        detail.findViewById(R.id.textView_moviedetail_buy).performClick();
        Activity list = screens.next(detail);
        // All three Shanghai cinemas must appear.
        AppRun.waitUntil(() -> texts(root(list)).containsAll(List.of("人民广场影城", "徐家汇影城", "陆家嘴影城")), 10000);
        // 王府井影城 belongs to another city, so it must be missing from this list.
        assertFalse(texts(root(list)).contains("王府井影城"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.banner).getVisibility());

        // The right icon opens the district grid, which must fill with four cells.
        list.findViewById(R.id.iv_right).performClick();
        GridView districts = list.findViewById(R.id.countryGridView);
        AppRun.waitUntil(() -> districts.getChildCount() == 4, 10000);
        assertEquals("徐汇区", MovieScreens.textView(districts, "徐汇区").getText().toString());
        // Clicking the third cell narrows the list: 徐家汇影城 stays, while 人民广场影城 and 陆家嘴影城 drop out.
        districts.performItemClick(districts.getChildAt(2), 2, 2);
        AppRun.waitUntil(() -> !texts(root(list)).contains("人民广场影城") && texts(root(list)).contains("徐家汇影城"), 10000);
        assertFalse(texts(root(list)).contains("陆家嘴影城"));
    }

    /** A name searched from the cinema list. */
    @Test
    public void searchCinemasByName() {
        Activity search = search("1001", "徐家");
        waitForText(root(search), "徐家汇影城");
        assertFalse(texts(root(search)).contains("人民广场影城"));
    }

    /** A search that finds no cinema shows the empty list. */
    @Test
    public void searchFindingNothingShowsTheEmptyList() {
        Activity search = search("1001", "不存在的影院");
        // With no match, the empty view becomes visible instead of any rows.
        AppRun.waitUntil(() -> search.findViewById(R.id.textView_empty).getVisibility() == View.VISIBLE, 10000);
        assertFalse(texts(root(search)).contains("人民广场影城"));
    }

    /** A cinema found in another city asks first; yes opens it. */
    @Test
    public void cinemaInAnotherCityAsksFirst() {
        // Searching 影城 for movie 1002 also finds a cinema in Beijing.
        Activity search = search("1002", "影城");
        waitForText(root(search), "王府井影城");
        row(root(search), "王府井影城").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前选择影院在北京,是否选择", ((TextView) dialog.findViewById(R.id.textview_msg)).getText().toString());
        // The right button confirms the question. The detail then opens with that cinema's id,
        // 201.
        dialog.findViewById(R.id.button_right).performClick();
        Intent opened = screens.started();
        assertEquals(CinemaDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("201", opened.getStringExtra("cinemaid"));
    }

    /** A cinema of the list, its showtimes for the movie day by day, and its map. */
    @Test
    public void cinemaShowtimesByDayAndMap() {
        Activity list = cinemas("1001");
        row(root(list), "人民广场影城").performClick();
        Activity cinema = screens.next(list);
        AppRun.waitUntil(() -> texts(root(cinema)).contains("19:30"), 10000);
        assertTrue(texts(root(cinema)).containsAll(List.of("人民广场影城", "上海市黄浦区西藏中路1号", "星际远航", "45起")));

        RecyclerView days = cinema.findViewById(R.id.recyclerview_play_date);
        // The cinema offers two play dates. The second date's label is today plus two days,
        // formatted as MM月dd日, computed from the same clock.
        AppRun.waitUntil(() -> days.getChildCount() == 2, 10000);
        String second = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(System.currentTimeMillis() + 2 * DAY));
        assertEquals(second, ((TextView) days.getChildAt(1).findViewById(R.id.tv_date)).getText().toString());
        // Picking the second day swaps the showtimes: 10:00 appears and 19:30 goes away.
        days.getChildAt(1).performClick();
        AppRun.waitUntil(() -> texts(root(cinema)).contains("10:00"), 10000);
        assertFalse(texts(root(cinema)).contains("19:30"));

        // The location text opens the map screen, which shows the cinema's name and address.
        cinema.findViewById(R.id.tv_location).performClick();
        Activity map = screens.next(cinema);
        assertTrue(texts(root(map)).containsAll(List.of("人民广场影城", "上海市黄浦区西藏中路1号")));
    }

    /** The cinema opens on a movie whose rating is a whole number, and shows its showtimes. */
    @Test
    public void movieWithWholeNumberRatingShowsItsShowtimes() {
        // A rating of "8" with no decimal point must display as "8." and "0".
        screens.data.getAsJsonArray("movies").get(0).getAsJsonObject().addProperty("rating", "8");
        Activity cinema = cinema();
        AppRun.waitUntil(() -> texts(root(cinema)).contains("19:30"), 10000);
        assertEquals("8.", ((TextView) cinema.findViewById(R.id.textView_movie_star1)).getText().toString());
        assertEquals("0", ((TextView) cinema.findViewById(R.id.textView_movie_star2)).getText().toString());
    }

    /** A showtime about to start no longer sells tickets. */
    @Test
    public void showtimeAboutToStartStopsSelling() {
        JsonObject opi = screens.data.getAsJsonArray("opis").get(0).getAsJsonObject();
        // The first showtime is moved to ten minutes from now (10 × 60 × 1000 = 600,000 ms),
        // written as yyyy-MM-dd HH:mm:ss.
        opi.addProperty("playtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + 10 * 60 * 1000L)));
        Activity cinema = cinema();
        // The hall label is matched with its four leading spaces, exactly as the row shows it.
        waitForText(root(cinema), "    1号厅");
        row(root(cinema), "    1号厅").findViewById(R.id.textView_buy_ticket).performClick();
        waitForToast("临近开场,停止购票");
        // After the refusal no screen may have been started.
        assertEquals(null, screens.started());
    }

    /** A cinema made a favourite shows starred in the list, and is taken out again. */
    @Test
    public void favouriteCinema() {
        Activity cinema = cinema();
        cinema.findViewById(R.id.iv_right).performClick();
        waitForToast("收藏成功");
        // The favourite is kept as one entry in "movieRelations".
        assertEquals(1, screens.data.getAsJsonArray("movieRelations").size());

        Activity list = cinemas("1001");
        View starred = row(root(list), "人民广场影城");
        // Only the favourite row shows the star; the other rows hide it.
        assertEquals(View.VISIBLE, starred.findViewById(R.id.iv_fav).getVisibility());
        assertEquals(View.GONE, row(root(list), "徐家汇影城").findViewById(R.id.iv_fav).getVisibility());
        starred.performClick();
        Activity again = screens.next(list);
        waitForText(root(again), "上海市黄浦区西藏中路1号");
        again.findViewById(R.id.iv_right).performClick();
        // Tapping the same icon again removes the favourite; the test waits until the store is
        // empty.
        AppRun.waitUntil(() -> screens.data.getAsJsonArray("movieRelations").size() == 0, 10000);
    }
}
