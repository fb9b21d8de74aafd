/*
 * Web screen with a back button whose WebViewClient steers navigation. A link to the
 * discount-success page posts a YouhuiH5Event with code 1 and closes the screen. A link containing
 * "pay/bocom/success" also closes the screen. A "pay/bocom/first" link on the launch url's host is
 * reloaded with the user's auth_code added. Every other link loads in the same WebView. Load
 * errors go to the base class's showError.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseWebViewWithBackActivity;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.event.YouhuiH5Event;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class AppWebViewWithBackActivity extends BaseWebViewWithBackActivity{


    /**
     * The url extra is also read back by isLaunchHost to compare hosts.
     */
    public static void luach(Context context, String url,int spid){
        Intent intent = new Intent(context, AppWebViewWithBackActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("spid",spid);
        context.startActivity(intent);
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This check comes first, so a matching url closes the screen before any payment
                // rule is tried. Matching is by substring.
                if(url.contains(youhuiH5Success)){
                    Log.d("youhui","成功退出"+mWebView.getUrl());
                    YouhuiH5Event youhuiH5Event = new YouhuiH5Event();
                    youhuiH5Event.setEventCode(1);
                    EventBus.getDefault().post(youhuiH5Event);
                    finish();
                    return false;
                }
                // Returning false right after finish() leaves that last navigation to the WebView
                // while the screen closes.
                if(url.contains("pay/bocom/success")){
                    Log.d("bocom","success");
                    finish();
                    return false;
                }else if(url.contains("pay/bocom/first") && isLaunchHost(url)){
                        String authStr = "?auth_code="+UserDaoImpl.getInstance().getUser().auth_code;
                        view.loadUrl(url+authStr);
                        return true;
                }else{
                    // Loading the url here and returning true keeps navigation inside this
                    // WebView.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                showError();
            }

        };

    }



    /**
     * 设置状态栏颜色
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));

    }
    /**
     * Compared by substring in shouldOverrideUrlLoading, so query strings or longer paths after it
     * still match.
     */
    private final String youhuiH5Success = "https://m.ticketsite.example/act/discount/success";

    /**
     * Compares hosts case-insensitively. It returns false when there is no launch url or the given
     * url has no host.
     */
    private boolean isLaunchHost(String url){
        String launchUrl = getIntent().getStringExtra("url");
        if(launchUrl == null) return false;
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(launchUrl).getHost());
    }

}
