/*
 * Opens a web page inside the app on top of BaseWebViewActivity, which owns the WebView, toolbar
 * views and loading dialog used here. The luach methods pass the address under "url" and an
 * optional title under INTENT_TITLE. onCreate then shows the toolbar, hides share and wires back
 * to the page history. createWebViewClient supplies the client that ties the inherited dialog to
 * page loads and hands non-web schemes to other apps.
 */
package com.ixronex.app.view.othermodule;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseWebViewActivity;
import com.jaeger.library.StatusBarUtil;

/**
 * The app's in-app browser: opens a URL under a toolbar with back and an optional title.
 */
public class AppWebViewActivity extends BaseWebViewActivity {
    /**
     * Shared key between luach, which writes the title, and onCreate, which reads it back.
     */
    private static final String INTENT_TITLE = "title";

    public static void luach(Context context, String url) {
        // A null title makes onCreate skip setText, so the toolbar keeps whatever title text it
        // already had.
        luach(context, url, null);
    }

    public static void luach(Context context, String url, String title) {
        Intent intent = new Intent(context, AppWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra(INTENT_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs first, because the toolbar getters below return views that belong to the base
        // class.
        super.onCreate(savedInstanceState);
        getRlToolbar().setVisibility(View.VISIBLE);
        getIvShare().setVisibility(View.GONE);
        String title = getIntent().getStringExtra(INTENT_TITLE);
        // TextUtils.isEmpty is true for both null and "", so neither replaces the existing title.
        if (!TextUtils.isEmpty(title)) {
            getTvTitle().setText(title);
        }
        // Back steps through the page history first, like the hardware back key.
        getIvBack().setOnClickListener(v -> {
            if (getWebView().canGoBack()) {
                getWebView().goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start, including each redirect or link load, shows the inherited
                // dialog; onPageFinished below hides it again.
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Schemes other than http and https (pay apps, the dialer) go to the app that
                // handles them.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this scheme; stay on the current page.
                    }
                    // True tells the WebView not to load the URL itself, whether or not an app was
                    // found; for example "tel:" goes to the dialer and the page stays put.
                    return true;
                }
                // Plain http and https addresses return false, so the WebView loads them in place.
                return false;
            }
        };
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
    }
}
