/*
 * Holds one ad at a time, built from an AdvertisementEntity, and passes pause, resume and duration
 * queries on to it. Each setUp removes the previous child and ad, then adds a full-size image or
 * video ad chosen by type and gives it the listener and duration.
 */
package com.ixronex.app.widget.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixronex.app.model.entity.AdvertisementEntity;

public class AdView extends LinearLayout {

    private Ad ad;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(AdvertisementEntity advertisementEntity, ADListener adListener) {
        // Clearing the views and the ad first means an unknown type leaves no earlier ad behind
        // for pause, resume or getDuration.
        removeAllViews();
        ad = null;
        // Only "image" and "video" create an ad. For any other type, ad is left null and the ad is
        // reported complete at once, so the caller goes on without it.
        if (advertisementEntity.getType().equals("image")) {
            AdImageView adImageView = new AdImageView(getContext());
            ad = adImageView;
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(adImageView, params);
            ad.setUp(advertisementEntity.getSrc());
        } else if (advertisementEntity.getType().equals("video")) {
            AdVideoView adVideoView = new AdVideoView(getContext());
            ad=adVideoView;
            // The video view is set up with screen 0 before it is added, then again through the Ad
            // interface, which also marks it started.
            adVideoView.setUp("https://v.video-cdn.example/" + advertisementEntity.getSrc(),0);
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(adVideoView,params);
            ad.setUp("https://v.video-cdn.example/"+advertisementEntity.getSrc());
        }
        if (ad != null) {
            ad.setAdListener(adListener);
            // Listener and duration are set after setUp; for an image ad, setUp only posts the
            // first countdown tick, so this duration is in place when the tick runs.
            ad.setDuration(advertisementEntity.getDuration());
        } else {
            adListener.onComple();
        }
    }

    /**
     * Does nothing before setUp, or when the last type was neither image nor video.
     */
    public void pause(){
        if (ad!=null){
            ad.pause();
        }
    }

    /**
     * Does nothing before setUp, or when the last type was neither image nor video.
     */
    public void resume(){
        if (ad!=null){
            ad.resume();
        }
    }

    /**
     * Gives the seconds left for an image ad but the play position for a video ad; it needs a
     * non-null ad, so setUp must have created one.
     */
    public double getDuration() {
        return ad.getDurations();
    }
}
