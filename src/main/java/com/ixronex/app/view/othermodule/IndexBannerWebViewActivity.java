/*
 * Web page screen for banner links that also routes in-page links to native screens. luach passes
 * the url and title as extras. onCreate shows the toolbar with a shortened title, hides sharing,
 * and makes the back icon send a Back key event. The WebViewClient shows a dialog while each page
 * loads. It hands WeChat pay links to an outside app, asks for login before other links, and maps
 * recognised link paths to detail, order or member screens.
 */
package com.ixronex.app.view.othermodule;

import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseWebViewActivity;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.utils.LogTools;
import com.ixronex.app.view.goodsmodule.GoodsDetailActivity;
import com.ixronex.app.view.membermodule.MineActivity;
import com.ixronex.app.view.membermodule.MyShopDetailActivity;
import com.ixronex.app.view.membermodule.OrderDeatailActivity;
import com.ixronex.app.view.moviemodule.MovieDetailActivity;
import com.ixronex.app.view.newsmodule.NewsDetailActivity;
import com.ixronex.app.view.showmodule.ShowDetailActivity;
import com.jaeger.library.StatusBarUtil;

public class IndexBannerWebViewActivity extends BaseWebViewActivity {

    public static void luach(Context context, String url, String title) {
        Intent intent = new Intent(context, IndexBannerWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRlToolbar().setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra("title");
        // Titles longer than seven characters are cut to their first seven followed by "...". For
        // example, a ten-character title shows seven characters and the dots.
        if (title.length() > 7) {
            getTvTitle().setText(String.format("%s...",title.substring(0, 7)));
        } else {
            getTvTitle().setText(title);
        }
        getIvShare().setVisibility(View.GONE);
        // The back icon acts like the hardware Back key, so the same key handling runs for both.
        getIvBack().setOnClickListener(v -> actionKey(KeyEvent.KEYCODE_BACK));
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog comes from the base class; it is shown on every page start and
                // dismissed on finish.
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogTools.d("IndexBannerWebViewActivityTAG", "url=webSkipApp"+url);
                // WeChat pay links are opened through ACTION_VIEW outside the WebView. When no app
                // can handle them, the exception is only printed, and true is still returned so
                // the WebView does not load the link.
                if (url.startsWith("weixin://wap/pay?")) {
                    LogTools.d("BannerWebViewActivityTAG", "url=" + url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }else {
                    // The target id is the last path segment without any query string, e.g.
                    // ".../movie/detail/123?from=app" gives "123". The mall, news and goods routes
                    // open nothing when it is not numeric.
                    String[] split = url.split("/");
                    String id = split[split.length - 1].split("\\?")[0];
                    // Without a logged-in member, MemberManger.active() is called and the link is
                    // consumed without opening anything.
                    if (!MemberManger.getInstance().hasLogin()) {
                        MemberManger.getInstance().active();
                    } else {

                        LogTools.d("HomeFragmentTAG", "id=" + id);
                        if (!TextUtils.isEmpty(url)){
                            // Checks run in order and the first match wins. For example, a URL
                            // holding both "movie/detail" and "order/pay" opens the movie detail
                            // screen.
                            if (url.contains("movie/detail")) {
                                MovieDetailActivity.luach(IndexBannerWebViewActivity.this, id);
                            }else if (url.contains("drama/detail")) {
                                ShowDetailActivity.luach(IndexBannerWebViewActivity.this, id);
                            }else if (url.contains("mall/detail")) {
                                try {
                                    // Mall, news and goods screens take a numeric id; a parse
                                    // failure is printed and nothing opens.
                                    MyShopDetailActivity.luach(IndexBannerWebViewActivity.this, Integer.parseInt(id), 0);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }else if (url.contains("news/detail")) {
                                try {
                                    NewsDetailActivity.luach(IndexBannerWebViewActivity.this, Integer.parseInt(id));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }else if (url.contains("goods/detail")) {
                                try {
                                    GoodsDetailActivity.luach(IndexBannerWebViewActivity.this, Integer.parseInt(id));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }else if (url.contains("order/pay")) {
                                // On an order page, movie and drama links open the order with
                                // false and mall and goods links with true. A link matching none
                                // of the four still returns true without opening a screen.
                                if (url.contains("movie") || url.contains("drama")){
                                    OrderDeatailActivity.luach(IndexBannerWebViewActivity.this, id, false);
                                }else if (url.contains("mall")||url.contains("goods")){
                                    OrderDeatailActivity.luach(IndexBannerWebViewActivity.this, id, true);
                                }
                            }else if (url.contains("index")){
                                MineActivity.luach(IndexBannerWebViewActivity.this);
                            }else {
                                // Unrecognised links get the base class's decision on whether the
                                // WebView loads them.
                                return super.shouldOverrideUrlLoading(view, url);
                            }
                        }else {
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }

                    }
                    // Returning true stops the WebView from loading the URL itself, so the native
                    // screen replaces navigation.
                    return true;
                }
            }
        };
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Instrumentation's synchronous key methods may not be called from the main thread, so the key
     * down and up pair is sent from a new thread. The event goes to the focused window as a real
     * key press, and any failure is only printed.
     */
    public void actionKey(final int KeyCode) {
        //点击WebView返回按钮调用
        new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
