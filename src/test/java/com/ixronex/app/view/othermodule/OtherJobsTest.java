/*
 * Tests for the help FAQ from Mine, the home banner web pages and the WeChat bind in settings. The
 * slides and thirdparty arrays are deep copied before each test and put back after, and WeChat is
 * marked installed again, because tests edit banners, remove bindings and switch installation off.
 * Banner tests edit the first HEADERPIC slide in `data` before opening home, so home builds its
 * banner from the edited slide. Web page links are tested by calling the page's WebViewClient with
 * a URL and checking the intent it starts.
 */
package com.ixronex.app.view.othermodule;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixronex.app.AppRun;
import com.ixronex.app.R;
import com.ixronex.app.sdk.wechat.WeChatAction;
import com.ixronex.app.view.ContentRun;
import com.ixronex.app.view.ContentScreens;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.homemodule.HomeNavigationTest;
import com.ixronex.app.view.membermodule.MineActivity;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Other screens: the FAQ and one answer, feedback, the banner web pages and the settings' WeChat
 * bind.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest extends ContentScreens {

    /**
     * Deep copies taken before each test, put back by restore().
     */
    private JsonElement slides;
    private JsonElement thirdparty;

    @Before
    public void keep() {
        slides = data.get("slides").deepCopy();
        thirdparty = data.get("thirdparty").deepCopy();
    }

    @After
    public void restore() {
        data.add("slides", slides);
        data.add("thirdparty", thirdparty);
        // The WeChatAction singleton keeps its installed flag between tests. One test turns it
        // off, so it is turned back on here.
        WeChatAction.getInstance().setInstalled(true);
    }

    /** Mine's help row lists the questions; a question opens its answer. */
    @Test
    public void faqIsListedAndAnAnswerRead() {
        Activity mine = ContentRun.open(new Intent(ContentRun.app(), MineActivity.class));
        ContentRun.shows(mine, "测试用户"); // the row answers once the member's info is in
        Intent faq = ContentRun.tap(mine.findViewById(R.id.view_feed_back));
        assertEquals(ProblemsActivity.class.getName(), ContentRun.name(faq));
        Activity problems = ContentRun.open(faq);
        ContentRun.shows(problems, "优惠券怎么用？");
        // The question row is found by its text; the intent its tap starts opens the answer
        // screen.
        Activity answer = ContentRun.open(ContentRun.tap(ContentRun.item(problems, "如何退票？")));
        ContentRun.shows(answer, "答：开场前两小时可在订单详情中申请退票。");
    }

    /** A home banner with a web page opens it under its title; its share offers the share sheet. */
    @Test
    public void bannerWebPageOpensAndIsShared() {
        // With relate emptied and actionkey "webview", the banner tap starts
        // BannerWebViewActivity. The actionvalue becomes its "url" extra unchanged.
        JsonObject slide = firstBanner();
        slide.addProperty("relate", "");
        slide.addProperty("actionkey", "webview");
        slide.addProperty("actionvalue", "https://wx.cinema.example/h5/campaign");
        // HomeNavigationTest.bannerPage is given the opened home screen, and the tap's intent is
        // returned.
        Intent web = ContentRun.tap(HomeNavigationTest.bannerPage(home()));
        assertEquals(BannerWebViewActivity.class.getName(), ContentRun.name(web));
        assertEquals("https://wx.cinema.example/h5/campaign", web.getStringExtra("url"));
        Activity page = ContentRun.open(web);
        ContentRun.shows(page, "星际远航 热映...");
        // The toolbar is reached by position: the content view's first child, then that child's
        // first child. The share button is the toolbar's third child, so a change in layout order
        // breaks this lookup.
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        toolbar.getChildAt(2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A home banner link opens its page; links in the page open the app's screens. */
    @Test
    public void indexBannerPageLinksOpenAppScreens() {
        // With action and actionkey both "link", the tap starts IndexBannerWebViewActivity. That
        // activity's url is the actionvalue followed by an auth_code query.
        JsonObject slide = firstBanner();
        slide.addProperty("action", "link");
        slide.addProperty("actionkey", "link");
        slide.addProperty("actionvalue", "https://wx.cinema.example/h5/week");
        Intent web = ContentRun.tap(HomeNavigationTest.bannerPage(home()));
        assertEquals(IndexBannerWebViewActivity.class.getName(), ContentRun.name(web));
        assertTrue(web.getStringExtra("url").startsWith("https://wx.cinema.example/h5/week?auth_code="));
        Activity page = ContentRun.open(web);
        WebView webView = webView(page.getWindow().getDecorView());
        // The page's WebViewClient is taken from the shadow and called directly with URLs;
        // ContentRun.started returns the intent started during the call.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        Intent movie = ContentRun.started(() -> client.shouldOverrideUrlLoading(webView, "https://wx.cinema.example/movie/detail/1002"));
        assertEquals(MovieDetailActivity.class.getName(), ContentRun.name(movie));
        // A movie link passes the id as a String extra; a news link passes it as an int.
        assertEquals("1002", movie.getStringExtra("movieid"));
        Intent news = ContentRun.started(() -> client.shouldOverrideUrlLoading(webView, "https://wx.cinema.example/news/detail/60002"));
        assertEquals(NewsDetailActivity.class.getName(), ContentRun.name(news));
        assertEquals(60002, news.getIntExtra("newsid", 0));
    }

    /** A news link whose address ends in a query opens that news. */
    @Test
    public void indexBannerNewsLinkWithAQueryOpensTheNews() {
        // Opened by its own intent with url and title extras, so no home screen or banner is
        // needed.
        Activity page = ContentRun.open(new Intent(ContentRun.app(), IndexBannerWebViewActivity.class)
                .putExtra("url", "https://wx.cinema.example/h5/week").putExtra("title", "本周"));
        WebView webView = webView(page.getWindow().getDecorView());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The trailing "?from=week" must not end up in the id: the extra is still 60002.
        Intent news = ContentRun.started(() -> client.shouldOverrideUrlLoading(webView, "https://wx.cinema.example/news/detail/60002?from=week"));
        assertEquals(NewsDetailActivity.class.getName(), ContentRun.name(news));
        assertEquals(60002, news.getIntExtra("newsid", 0));
    }

    /** Mine's settings icon shows the WeChat bind; an unbound account binds on a tap. */
    @Test
    public void settingsShowTheWeChatBindAndBindIt() {
        // Removes member 1's weixin binding so the screen starts at 未绑定.
        unbindWeChat();
        Activity mine = ContentRun.open(new Intent(ContentRun.app(), MineActivity.class));
        ViewGroup toolbar = mine.findViewById(R.id.toolbar);
        // The settings icon is found by position, as the toolbar's fourth child.
        Intent settings = ContentRun.tap(toolbar.getChildAt(3));
        assertEquals(SettingActivity.class.getName(), ContentRun.name(settings));
        Activity setting = ContentRun.open(settings);
        ContentRun.shows(setting, "未绑定");
        setting.findViewById(R.id.ll_bind_wx).performClick();
        ContentRun.toast("绑定成功");
        ContentRun.shows(setting, "已绑定");
        // After binding, the stored open_id for member 1 equals WeChatAction.TEST_OPEN_ID.
        assertEquals(WeChatAction.TEST_OPEN_ID, weChatBinding().get("open_id").getAsString());
    }

    /**
     * With WeChat marked not installed, the bind tap only shows the install toast and stores no
     * binding.
     */
    @Test
    public void bindingWithoutWeChatAsksToInstallIt() {
        unbindWeChat();
        WeChatAction.getInstance().setInstalled(false);
        Activity setting = ContentRun.open(new Intent(ContentRun.app(), SettingActivity.class));
        ContentRun.shows(setting, "未绑定");
        setting.findViewById(R.id.ll_bind_wx).performClick();
        ContentRun.toast("请先安装微信客户端");
        assertEquals(null, weChatBinding());
    }

    /**
     * Returns only once ptrFrameLayout is visible, polling up to 10000 ms.
     */
    private Activity home() {
        Activity home = ContentRun.open(new Intent(ContentRun.app(), HomeActivity.class));
        AppRun.waitUntil(() -> home.findViewById(R.id.ptrFrameLayout).getVisibility() == View.VISIBLE, 10000);
        return home;
    }

    /**
     * First slide of type HEADERPIC; an AssertionError is thrown when there is none.
     */
    private JsonObject firstBanner() {
        for (JsonElement slide : data.getAsJsonArray("slides")) {
            if (slide.getAsJsonObject().get("type").getAsString().equals("HEADERPIC")) {
                return slide.getAsJsonObject();
            }
        }
        throw new AssertionError("no banner");
    }

    /**
     * Removes the entry weChatBinding() finds, so only member 1's weixin binding goes.
     */
    private void unbindWeChat() {
        data.getAsJsonArray("thirdparty").remove(weChatBinding());
    }

    /**
     * The weixin entry of member 1, or null when that member has none.
     */
    private JsonObject weChatBinding() {
        for (JsonElement binding : data.getAsJsonArray("thirdparty")) {
            JsonObject item = binding.getAsJsonObject();
            if (item.get("type").getAsString().equals("weixin") && item.get("memberid").getAsInt() == 1) {
                return item;
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order; returns the first WebView found, or null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
