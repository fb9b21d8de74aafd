/*
 * Hosts a WebView that loads a URL passed in through the intent and drives a ticket-ordering site
 * by matching substrings of each URL it reaches. luach stores the URL under the url extra, and
 * onCreate reads it and hands it to initViews, which sets up the WebView and loads it.
 * MovieWebViewClient acts at three points: onPageStarted toggles the back view and covers
 * ticketOrder pages with a dialog, onPageFinished injects script into some pages, and
 * shouldOverrideUrlLoading sends the payment-success URL to the order detail screen. The dialog is
 * built at the end of onCreate, and onPageStarted shows or dismisses it.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseActivity;
import com.ixronex.app.widget.DialogUtils;
import com.jaeger.library.StatusBarUtil;

/**
 * 普通外站webview
 */
public class MyMovieOrderAcitity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.view_back)
    View viewback;
    protected String url;
    protected static final String INTENT_KEY_URL = "url";
    /**
     * Marks the payment success page; the trade number is read from its tradeno query parameter.
     */
    private static final String BUY_TICKET = "paymentsuccess.dhtml?tradeno";
    private Dialog mDialog;

    /**
     * The url passed here must be non-null, because onCreate calls contains on it straight away.
     */
    public static void luach(Context context, String url) {
        Intent intent = new Intent(context, MyMovieOrderAcitity.class);
        intent.putExtra(INTENT_KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_order);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra(INTENT_KEY_URL);
        initViews();
        // If the starting page is the order list, the back view closes the screen. onPageStarted
        // sets the same listener again and also switches the view's visibility on each load.
        if(url.contains("myOrder.xhtml")){
            viewback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Created after initViews has started loading, but before any page callback can reach
        // onPageStarted, which shows or dismisses it.
        mDialog = DialogUtils.createMovieDialog(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the order list page, back closes the screen rather than going back through the web
        // history. Other keys and pages get the default key handling.
        if(keyCode==KeyEvent.KEYCODE_BACK&&mWebView.getUrl().contains("myOrder.xhtml")){
            finish();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void initViews() {
        WebSettings webSettings = mWebView.getSettings();
        // Needed for the javascript: URLs that onPageFinished loads to run.
        webSettings.setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // Together with overview mode, pages are laid out at their declared width and zoomed out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Set before loadUrl so the first page already goes through this client.
        mWebView.setWebViewClient(new MovieWebViewClient());
        mWebView.loadUrl(url);
    }

    public class MovieWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // On the ticket order page, the script clicks the #partnerPay element and then calls
            // the page's confirmOrder, so the order is submitted without a tap.
            if (url.contains("ticketOrder.xhtml")) {
                view.loadUrl("javascript:" + "document.querySelector(\"#partnerPay\")" + ".click();" + "confirmOrder();");
            } else if (url.contains("index.xhtml")) {
                // On index pages, the script replaces the background image of the header logo.
                view.loadUrl("javascript:" + "document.querySelector(\"header .globalLogo\")" + ".style.backgroundImage" + " = 'url(http://cdn.example/images/logo.png)';");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //包含tradeno关键字的为购票成功页面,跳转到订单详情
            if (url.contains(BUY_TICKET)) {
                // For example, ".../paymentsuccess.dhtml?tradeno=123" gives tradeNo "123". That is
                // passed on with false, and this screen finishes so back does not return to the
                // success page.
                Uri uri = Uri.parse(url);
                String tradeNo = uri.getQueryParameter("tradeno");
                OrderDeatailActivity.luach(MyMovieOrderAcitity.this, tradeNo, false);
                finish();
                return true;
            } else {
                // Every other URL loads in this same WebView, and returning true tells the WebView
                // the navigation has been handled here.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The back view shows only while an order list page is loading or shown; on every
            // other page it is removed from layout.
            if (url.contains("myOrder.xhtml")) {
                viewback.setVisibility(View.VISIBLE);
                viewback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                viewback.setVisibility(View.GONE);
            }

            // The ticket order page is hidden under the dialog while the injected script submits
            // it. Any other page makes the WebView visible again and closes the dialog.
            if (url.contains("ticketOrder.xhtml")) {
                mWebView.setVisibility(View.INVISIBLE);
                mDialog.show();
            } else {
                mWebView.setVisibility(View.VISIBLE);
                mDialog.dismiss();
            }
        }
    }
}
