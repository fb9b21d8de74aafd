/*
 * Shows a web page in a WebView under a toolbar with a truncated title, a back button and a share
 * button, all fed by the extras that luach puts into the launching Intent. onCreate reads those
 * extras back and wires the buttons. Back sends a synthetic key press, and share builds a
 * ShareDialog from the extras plus the loaded url. The client from createWebViewClient shows the
 * inherited loading dialog while a page loads and hides share once there is history. It also
 * closes the activity on a payment-success URL and hands non-http(s) URLs to other apps.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BaseWebViewActivity;
import com.ixronex.app.sdk.entity.ShareDataEntity;
import com.ixronex.app.widget.ShareDialog;
import com.jaeger.library.StatusBarUtil;

public class BannerWebViewActivity extends BaseWebViewActivity {
    private static final String INTENT_TITLE = "title";
    private static final String INTENT_SUMMARY = "summary";
    private static final String INTENT_SMALLLOGO = "logo";

    private String title;
    private String summary;
    private String smalllogo;

    /**
     * The url goes under the literal key "url" while the other three extras use the constants
     * above; onCreate here reads back only those three constant keys.
     */
    public static void luach(Context context, String urls, String title, String summary, String smalllogo) {
        Intent intent = new Intent(context, BannerWebViewActivity.class);
        intent.putExtra("url", urls);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_SUMMARY, summary);
        intent.putExtra(INTENT_SMALLLOGO, smalllogo);
        context.startActivity(intent);
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRlToolbar().setVisibility(View.VISIBLE);
        title = getIntent().getStringExtra(INTENT_TITLE);
        summary = getIntent().getStringExtra(INTENT_SUMMARY);
        smalllogo = getIntent().getStringExtra(INTENT_SMALLLOGO);
        // Titles longer than seven characters are cut to their first seven plus an ellipsis, e.g.
        // "Spring Festival" becomes "Spring ...".
        if(title.length()>7){
            getTvTitle().setText(title.substring(0,7) + "...");
        }else {
            getTvTitle().setText(title);
        }
        // Back is delivered as a synthetic KEYCODE_BACK through actionKey, so the normal back-key
        // handling runs rather than a direct finish().
        getIvBack().setOnClickListener(view -> actionKey(KeyEvent.KEYCODE_BACK));
        getIvShare().setOnClickListener(v -> {
            ShareDataEntity shareDataEntity = new ShareDataEntity();
            shareDataEntity.setContent(summary);
            shareDataEntity.setTitle(title);
            shareDataEntity.setImage(AppConstant.IMAGE_RES + smalllogo + "/sw120h120");
            // This url is the field inherited from BaseWebViewActivity, since this class declares
            // none.
            shareDataEntity.setUrl(url);
            ShareDialog.show(this,shareDataEntity);
        });
    }

    protected WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the inherited dialog and onPageFinished dismisses it, so
                // redirects show and hide it once per page.
                dialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
                // Share is offered only while the WebView has no back history; INVISIBLE rather
                // than GONE keeps the toolbar layout from shifting.
                if (view.canGoBack()) {
                    getIvShare().setVisibility(View.INVISIBLE);
                } else {
                    getIvShare().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The payment-success check runs before the scheme check, so a matching URL closes
                // the activity whatever its scheme.
                if (url.contains("pay/bocom/success")) {
                    Log.d("bocom", "success");
                    finish();
                    return false;
                }
                // Non-http(s) schemes such as tel: go out as a browsable ACTION_VIEW intent;
                // setComponent(null) leaves resolution to the URI alone. Returning true keeps the
                // WebView from loading the URL, and if no app can handle it the failure is only
                // logged and the current page stays.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w("BannerWebView", "No app can open " + url, e);
                    }
                    return true;
                } else {
                    view.loadUrl(url);
                    return false;
                }
            }
        };
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Instrumentation.sendKeyDownUpSync may not be called from the main thread, so the key press
     * is sent from a new thread; any failure is printed and swallowed.
     */
    public void actionKey(int keyCode) {
        final int keyCodes = keyCode;
        new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(keyCodes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
