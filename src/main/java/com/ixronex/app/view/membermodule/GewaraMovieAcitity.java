/*
 * Hosts a partner movie-ticket site in the base web view and steers it according to the URL. The
 * custom WebViewClient keeps links inside the view. It hides the order page behind a loading
 * dialog and shows the toolbar only on the index page. After selected pages finish loading, it
 * injects script. A request containing the payment-success marker opens the order detail screen
 * for its tradeno and finishes this activity. currentUrl, updated each time a page finishes,
 * decides how the back key behaves.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseWebViewActivity;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.manger.AppManger;
import com.ixronex.app.widget.DialogUtils;
import com.jaeger.library.StatusBarUtil;

public class GewaraMovieAcitity extends BaseWebViewActivity{
    /**
     * Matched with contains, so any URL holding this substring anywhere counts as a completed
     * purchase.
     */
    private static final String BUY_TICKET="paymentsuccess.dhtml?tradeno";
    private Dialog mDialog;
    /**
     * Starts empty, so the back-key check is false until the first page has finished.
     */
    private String currentUrl="";
    public static void luach(Context context,String url){
        Intent intent =new Intent(context,GewaraMovieAcitity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mDialog= DialogUtils.createMovieDialog(this);
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new MovieWebViewClient();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.colorPrimary));
    }

    public class MovieWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Other URLs are loaded into the same view, and true is returned so the system does
            // not hand them to another app.
            if(!url.contains(BUY_TICKET)){
                view.loadUrl(url);
                return true;
            }else {
                // For example ".../paymentsuccess.dhtml?tradeno=123" yields "123"; the value is
                // null if the parameter is absent.
                String tradeo= Uri.parse(url).getQueryParameter("tradeno");
                OrderDeatailActivity.luach(GewaraMovieAcitity.this, tradeo, false);
                GewaraMovieAcitity.this.finish();
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The order page is hidden because onPageFinished clicks through it automatically. The
            // dialog is dismissed when the next page starts.
            if(url.contains("ticketOrder.xhtml")){
                getWebView().setVisibility(View.INVISIBLE);
                mDialog.show();
            }else {
                getWebView().setVisibility(View.VISIBLE);
                mDialog.dismiss();
                if(url.contains("index.xhtml")){
                    // The toolbar is shown only on the index page and removed on every other
                    // visible page.
                    getToolbar();
                }else {
                    cancleToolbar();
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            showError();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            currentUrl=url;
            super.onPageFinished(view, url);
            if(url.contains("ticketOrder.xhtml")){
                // Clicks the partner-pay element and calls the page's confirmOrder, so the order
                // goes ahead without user input.
                view.loadUrl("javascript:document.querySelector(\"#partnerPay\").click();confirmOrder();");
            }else if(url.contains("index.xhtml")){
                view.loadUrl("javascript:document.querySelector(\"header .globalLogo\").style.backgroundImage = 'url(http://res.cinema-app.example/partner/logo.png)';");
            }else if(url.contains("inputMobile.xhtml")){
                // Fills the page's mobile field with the stored user's mobile number.
                view.loadUrl("javascript:document.querySelector(\"#mobile\").value="+UserDaoImpl.getInstance().getUser().mobile+";");
            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a page whose URL held isLogin=true, back finishes this screen and asks AppManger
        // to exit the app instead of navigating back in the web view.
        if(keyCode==KeyEvent.KEYCODE_BACK&&currentUrl.contains("isLogin=true")){
            GewaraMovieAcitity.this.finish();
            AppManger.getAppManger().AppExit(this);
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
