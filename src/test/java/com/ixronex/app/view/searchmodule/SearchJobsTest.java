/*
 * Robolectric tests drive the search screens through ContentRun helpers and the JSON data set
 * inherited from ContentScreens. Each test opens an activity from an explicit intent, types or
 * taps, and then checks for expected text with ContentRun.shows. The history check depends on the
 * hot-word tap and the typed search running in that order within one test.
 * moreLinkOpensTheFullListOfAType changes the shared "dramas" array and puts it back in a finally
 * block, so later tests see the original set.
 */
package com.ixronex.app.view.searchmodule;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.view.ContentRun;
import com.ixronex.app.view.ContentScreens;
import com.ixronex.app.view.videomodule.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The home search with hot words and history, the full list of one type, and the content of a tag.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends ContentScreens {

    /** The home search screen, as the home 搜索 shortcut opens it. */
    private static Activity homeSearch() {
        // The "from" extra is what separates this entry from the one in
        // moreLinkOpensTheFullListOfAType, which opens the same activity with only the type.
        return ContentRun.open(new Intent(ContentRun.app(), HomeSearchActivity.class)
                .putExtra("type", "movie").putExtra("from", "home"));
    }

    /** A hot word searches every type at once; a typed word too; both go to the history. */
    @Test
    public void searchFindsEveryTypeAndKeepsTheHistory() {
        Activity search = homeSearch();
        // Checking for the hot word first ensures the grid holds its words before its listener is
        // called for position 1.
        ContentRun.shows(search, "雷雨");
        GridView hot = search.findViewById(R.id.home_search_gridview);
        // The listener is invoked directly with a null view, so this step depends on the listener
        // reading the position and not the clicked view.
        hot.getOnItemClickListener().onItemClick(hot, null, 1, 1);
        ContentRun.shows(search, "上海大剧院");
        // A hot-word search should fill the show section and leave the mall section hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.linearLayout_show_homesearch).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.linearLayout_mall_homesearch).getVisibility());

        ((EditText) search.findViewById(R.id.editText_content)).setText("蛋糕");
        search.findViewById(R.id.textView_search).performClick();
        ContentRun.shows(search, "草莓奶油蛋糕");
        // The typed word matches only a mall item, so the show section is hidden and the mall
        // count reads one.
        assertEquals(View.GONE, search.findViewById(R.id.linearLayout_show_homesearch).getVisibility());
        assertEquals("（共1个）", ((android.widget.TextView) search.findViewById(R.id.textView_all_mall)).getText().toString());

        search.findViewById(R.id.imageView_delete).performClick();
        RecyclerView history = search.findViewById(R.id.recyclerview);
        // The wait allows up to 5000 ms. The newest search comes first: the typed word is in row 0
        // and the hot word is in row 1.
        AppRun.waitUntil(() -> history.getChildCount() == 2, 5000);
        assertEquals("蛋糕", AppRun.visibleTexts(history.getChildAt(0)).get(0));
        assertEquals("雷雨", AppRun.visibleTexts(history.getChildAt(1)).get(0));
    }

    /** The search with the news type: the news whose titles hold the word. */
    @Test
    public void newsSearchFindsArticles() {
        Activity search = ContentRun.open(new Intent(ContentRun.app(), HomeSearchActivity.class).putExtra("type", "news"));
        ((EditText) search.findViewById(R.id.editText_content)).setText("预告");
        search.findViewById(R.id.textView_search).performClick();
        ContentRun.shows(search, "城市之光 预告发布");
        // ContentRun.text yields null for text that is not on screen, so a news title without the
        // word must not appear.
        assertEquals(null, ContentRun.text(search, "星际远航：幕后的故事"));
    }

    /** From the movie search (not from home), a section's more link opens the full list of its type. */
    @Test
    public void moreLinkOpensTheFullListOfAType() {
        JsonArray dramas = data.getAsJsonArray("dramas");
        // The array is deep-copied before it is changed so that the finally block can restore the
        // exact original.
        JsonElement saved = dramas.deepCopy();
        for (String name : new String[] {"雷雨（青春版）", "雷雨（原版）"}) {
            JsonObject drama = dramas.get(0).deepCopy().getAsJsonObject();
            // "雷雨（青春版）" has 7 characters and gets 3091, while "雷雨（原版）" has 6 and gets 3092, so the
            // two copies have distinct ids.
            drama.addProperty("id", name.length() == 7 ? "3091" : "3092");
            drama.addProperty("name", name);
            dramas.add(drama);
        }
        try {
            Activity search = ContentRun.open(new Intent(ContentRun.app(), HomeSearchActivity.class).putExtra("type", "movie"));
            ((EditText) search.findViewById(R.id.editText_content)).setText("雷雨");
            search.findViewById(R.id.textView_search).performClick();
            // The count is three: the two added copies plus one existing drama that holds the
            // word.
            ContentRun.shows(search, "（共3场）");
            Intent all = ContentRun.tap(search.findViewById(R.id.textView_show_all));
            assertEquals(SearchAllActivity.class.getName(), ContentRun.name(all));
            assertEquals("show", all.getStringExtra("type"));
            assertEquals("雷雨", all.getStringExtra("content"));
            Activity shows = ContentRun.open(all);
            ContentRun.shows(shows, "雷雨（青春版）");
            RecyclerView list = shows.findViewById(R.id.recyclerView_searchall);
            // The original version was appended last, so the list scrolls to its final row to bind
            // it before the text check.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            ContentRun.shows(shows, "雷雨（原版）");
        } finally {
            // The whole array is swapped for the saved copy, which drops both added dramas even if
            // an assertion failed.
            data.add("dramas", saved);
        }
    }

    /** A tag chip opens the news and videos that carry the tag; one opens its page. */
    @Test
    public void tagShowsItsContent() {
        Activity tag = ContentRun.open(new Intent(ContentRun.app(), SearchActivity.class)
                .putExtra("tag_name", "科幻").putExtra("tag_id", "97001"));
        ContentRun.shows(tag, "星际远航：幕后的故事");
        ContentRun.shows(tag, "星际远航 终极预告");
        Intent video = ContentRun.tap(ContentRun.item(tag, "星际远航 终极预告"));
        assertEquals(VideoDetailActivity.class.getName(), ContentRun.name(video));
    }

    /**
     * With nothing typed, tapping search must raise the empty-content toast and go no further.
     */
    @Test
    public void emptySearchIsRefused() {
        Activity search = homeSearch();
        search.findViewById(R.id.textView_search).performClick();
        ContentRun.toast("搜索内容不能为空");
    }
}
