package com.ixronex.app.widget;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ixronex.app.app.DuApplicaiton;

/**
 * Makes WebViews on the application context, so they hold no activity, and releases them.
 */
public class WebViewUtils {

    public static WebView create() {
        WebView webView = new WebView(DuApplicaiton.getInstance());
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return webView;
    }

    public static void relase(WebView webView) {
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
