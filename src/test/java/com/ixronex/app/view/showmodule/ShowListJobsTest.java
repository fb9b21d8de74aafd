/*
 * One test covers the show list, using a fresh ShowScreens per test whose "dramas" array is padded
 * so the list needs a second page. The test opens the list, checks the category chips and the city
 * filter, scrolls to the end to load more rows, and then filters by one category.
 */
package com.ixronex.app.view.showmodule;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The show list of the member's city by category, with more rows on scrolling to its end. Home's
 * "更多演出" starts it with its plain intent (HomeNavigationTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ShowListJobsTest {

    private ShowScreens screens;

    @Before
    public void setUp() {
        screens = new ShowScreens();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    /** Shanghai's shows (not Beijing's), a page of 10 then the rest, and one category's shows. */
    @Test
    public void showsOfTheCityByCategoryAndMoreOnScroll() {
        JsonArray dramas = screens.data.getAsJsonArray("dramas");
        // Nine copies of the first drama make the total run past the first page of 10. The wait
        // below expects 2 more rows, for 12 in all.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = dramas.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(3101 + i));
            copy.addProperty("name", "雷雨 加演" + i);
            dramas.add(copy);
        }
        Activity list = screens.showList();
        assertTrue(ShowScreens.texts(list).toString(), ShowScreens.texts(list).containsAll(java.util.List.of("全部", "话剧", "演唱会")));
        assertFalse(ShowScreens.texts(list).contains("茶馆"));

        RecyclerView rows = list.findViewById(R.id.recyclerview);
        int firstPage = rows.getAdapter().getItemCount();
        rows.scrollToPosition(firstPage - 1);
        // Scrolling to the last position alone may not reach the end, so the extra scrollBy pushes
        // past it to trigger loading the next page.
        rows.scrollBy(0, 10000);
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == firstPage + 2, 5000);

        ShowScreens.row(list, "演唱会").performClick();
        // After the category chip is tapped, the list must show the concert and no longer the
        // drama.
        AppRun.waitUntil(() -> ShowScreens.texts(list).contains("冬日音乐会") && !ShowScreens.texts(list).contains("雷雨"), 5000);
        // Exactly one concert row shows that the filter replaced the rows and did not append to
        // them.
        assertEquals(1, ShowScreens.texts(list).stream().filter(t -> t.equals("冬日音乐会")).count());
    }
}
