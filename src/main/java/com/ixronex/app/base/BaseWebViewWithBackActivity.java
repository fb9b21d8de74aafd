/*
 * A lighter sibling of the toolbar web screen. Its view is built in code: a coloured bar holding
 * only a back button, above a WebView that fills the rest. onCreate calls initViews at once, which
 * sets the subclass's client and loads the "url" extra. The WebView is protected, so subclasses
 * drive it directly.
 */
package com.ixronex.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixronex.app.R;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.ToastUtils;

/**
 * Shows the page of the "url" extra in a WebView under a bar with a back button. Back steps
 * through the page history before leaving the screen.
 */
public abstract class BaseWebViewWithBackActivity extends BaseActivity {

    protected WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity's setContentView already calls setStatusBar, so with the next line it runs
        // twice.
        setContentView(createContentView());
        setStatusBar();
        initViews();
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        int barHeight = ScreenUtils.dip2px(this, 48);
        int iconPadding = ScreenUtils.dip2px(this, 12);
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        ImageView ivBack = new ImageView(this);
        ivBack.setImageResource(R.mipmap.ico_back);
        ivBack.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        ivBack.setOnClickListener(v -> onBackPressed());
        // A square button as tall as the bar, placed at the frame's top left by default gravity.
        bar.addView(ivBack, new FrameLayout.LayoutParams(barHeight, barHeight));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        mWebView = new WebView(this);
        // A height of zero with weight 1 gives the WebView all the height below the bar.
        root.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void initViews() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(createWebViewClient());
        // The url is read here and not kept in a field. The client is set first, so the first page
        // already goes through it.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    protected abstract WebViewClient createWebViewClient();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the page history first. The bar's button calls onBackPressed and
        // leaves at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void showError() {
        ToastUtils.showToast(this, "页面加载失败，请检查网络");
    }
}
