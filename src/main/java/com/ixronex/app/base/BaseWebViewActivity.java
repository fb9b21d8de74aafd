/*
 * Builds the whole screen in code instead of from a layout: a vertical column with a 48dp toolbar
 * over a WebView. onCreate sets that view, reads the url, creates the dialog and only then calls
 * initViews. initViews gives the WebView the client from createWebViewClient and loads the page.
 * Subclasses reach the toolbar parts through the getters and switch the toolbar with getToolbar
 * and cancleToolbar.
 */
package com.ixronex.app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.app.R;
import com.ixronex.app.utils.ScreenUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.widget.DialogUtils;

/**
 * Shows the page of the "url" extra in a WebView under a toolbar (back, title, share) that
 * starts hidden. Back steps through the page history before leaving the screen.
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    protected String url;
    /**
     * Loading dialog that subclasses show and dismiss around page loads.
     */
    protected Dialog dialog;

    private RelativeLayout rlToolbar;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivShare;
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity's setContentView already calls setStatusBar, and the next line calls it
        // again, so an override of it runs twice.
        setContentView(createContentView());
        setStatusBar();
        url = getIntent().getStringExtra("url");
        dialog = DialogUtils.createMovieDialog(this);
        // Called last, so that url, dialog and all views above exist when the subclass's client is
        // created and the page starts loading.
        initViews();
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // This height is also the side of the square back and share buttons. The 12dp padding is
        // taken from each side of a button, which leaves an icon area of 48 - 2 × 12 = 24dp.
        int toolbarHeight = ScreenUtils.dip2px(this, 48);
        int iconPadding = ScreenUtils.dip2px(this, 12);
        rlToolbar = new RelativeLayout(this);
        rlToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // GONE rather than INVISIBLE, so the hidden toolbar takes no space and the WebView gets
        // the full height.
        rlToolbar.setVisibility(View.GONE);

        ivBack = new ImageView(this);
        ivBack.setImageResource(R.mipmap.ico_back);
        ivBack.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // onBackPressed does not pass through the onKeyDown history check below, so tapping this
        // button leaves the screen even when the page has history.
        ivBack.setOnClickListener(v -> onBackPressed());
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(toolbarHeight, toolbarHeight);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlToolbar.addView(ivBack, backParams);

        tvTitle = new TextView(this);
        tvTitle.setTextColor(getResources().getColor(android.R.color.white));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, toolbarHeight);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlToolbar.addView(tvTitle, titleParams);

        ivShare = new ImageView(this);
        // The share icon gets no click listener here; subclasses reach it through getIvShare.
        ivShare.setImageResource(R.mipmap.icon_share);
        ivShare.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        RelativeLayout.LayoutParams shareParams = new RelativeLayout.LayoutParams(toolbarHeight, toolbarHeight);
        shareParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlToolbar.addView(ivShare, shareParams);

        root.addView(rlToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight));

        webView = new WebView(this);
        // A height of 0 with weight 1 gives the WebView all the height under the toolbar, whether
        // the toolbar is shown or gone.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /**
     * Sets the WebView up with the subclass's client and loads the url.
     */
    @Override
    protected void initViews() {
        WebSettings settings = webView.getSettings();
        // The client is set before loadUrl, so the first page load already goes through the
        // subclass's client.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(createWebViewClient());
        webView.loadUrl(url);
    }

    protected abstract WebViewClient createWebViewClient();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed only while the page has history. Otherwise normal key
        // handling runs and the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the toolbar.
     */
    protected void getToolbar() {
        rlToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the toolbar.
     */
    protected void cancleToolbar() {
        rlToolbar.setVisibility(View.GONE);
    }

    protected void showError() {
        ToastUtils.showToast(this, "页面加载失败，请检查网络");
    }

    protected WebView getWebView() {
        return webView;
    }

    protected RelativeLayout getRlToolbar() {
        return rlToolbar;
    }

    protected ImageView getIvBack() {
        return ivBack;
    }

    protected TextView getTvTitle() {
        return tvTitle;
    }

    protected ImageView getIvShare() {
        return ivShare;
    }
}
