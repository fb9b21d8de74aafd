/*
 * Ad views call seeAd when the ad is tapped and onComple when it finishes; jumpAd is a third
 * callback.
 */
package com.ixronex.app.widget.ad;

public interface ADListener {

    void seeAd();

    void jumpAd();

    void onComple();
}
