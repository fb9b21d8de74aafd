/*
 * Fades a full-screen layer in and out around a gesture image view. Zooming in loads the URL into
 * the full view, fades the background in, shows the container and animates the photo from the
 * small view's recorded info. Zooming out fades the background out, animates the photo back and
 * hides the container once that animation finishes. Both fades are built once in init and reused
 * on every call.
 */
package com.ixronex.app.widget.bigpic.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.LogTools;

@Deprecated
public class ZoomPhotoView extends LinearLayout {

    /**
     * Both fades run for 1500 milliseconds.
     */
    private static final long ZOOM_IN_DURATION = 1500;
    private static final long ZOOM_OUT_DURATION = 1500;

    private GestureImageView photo_full_view;
    private ImageView img_full_bg;
    private View view;
    private FrameLayout frameLayout;

    private Animation zoomInAnimation;
    private Animation zoomOutAnimation;

    public ZoomPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {


        zoomInAnimation = new AlphaAnimation(0f, 1f);
        zoomOutAnimation = new AlphaAnimation(1f, 0f);

        zoomInAnimation.setDuration(ZOOM_IN_DURATION);
        zoomOutAnimation.setDuration(ZOOM_OUT_DURATION);
    }

    /**
     * Always reports false, because no zoom state is kept.
     */
    public boolean isZoom() {
        return false;
    }

    public void zoomInPhoto(GestureImageView gestureImageView, String url, Animation.AnimationListener animationListener) {

        photo_full_view.setImageURI(ImageUtils.getUri(url));

        img_full_bg.setAnimation(zoomInAnimation);
        frameLayout.setVisibility(VISIBLE);

        photo_full_view.animaFrom(gestureImageView.getInfo());
        LogTools.d("ZoomPhotoViewTAG","info==="+gestureImageView.getInfo());

        // A null listener leaves any listener from an earlier call attached to the shared fade-in
        // animation.
        if (animationListener != null)
            zoomInAnimation.setAnimationListener(animationListener);

    }

    public void zoomOutPhoto(GestureImageView gestureImageView, String url) {

        photo_full_view.setImageURI(ImageUtils.getUri(url));
        img_full_bg.setAnimation(zoomOutAnimation);
        LogTools.d("ZoomPhotoViewTAG","info==="+gestureImageView);
        // The container is hidden only in this completion callback, so it stays visible until the
        // reverse animation ends.
        photo_full_view.animaTo(gestureImageView.getInfo(), new Runnable() {
            @Override
            public void run() {
                frameLayout.setVisibility(GONE);
            }
        });
    }

}
