/*
 * Header view for the pull-to-refresh frame that plays a frame animation from the moment it is
 * built; it ignores every refresh-state callback and only offers a delayed way to end the refresh.
 */
package com.ixronex.app.widget.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixronex.app.R;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.MyPtrFrameLayout.PtrUIHandler;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class RefreshHeaderForMyFrameLayout extends LinearLayout implements PtrUIHandler {
    public RefreshHeaderForMyFrameLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this);

        ImageView refresh = (ImageView) findViewById(R.id.imageView_refresh);
        // The background must be an animation-list drawable, or the cast to AnimationDrawable
        // throws; the animation then keeps running, since no callback stops it.
        refresh.setBackgroundResource(R.drawable.ani_refresh);
        AnimationDrawable frameAnimation = (AnimationDrawable) refresh.getBackground();
        frameAnimation.start();
    }

    @Override
    public void onUIReset(MyPtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(MyPtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(MyPtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(MyPtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(MyPtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }

    /**
     * Ends the refresh on the frame 2000 ms after the call, posted through this view's message
     * queue so it runs on the UI thread.
     */
    public void refreshComplete(final MyPtrFrameLayout frame){
        //延迟刷新
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                frame.refreshComplete();
            }
        }, 2000);
    }
}
