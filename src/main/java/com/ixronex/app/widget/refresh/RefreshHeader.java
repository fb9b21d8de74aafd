/*
 * Inflates a refresh header whose image runs a frame animation, and ends a refresh late:
 * refreshComplete posts the frame's own refreshComplete 2000 ms later through this view, so the
 * header stays up at least that long after the caller is done.
 */
package com.ixronex.app.widget.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixronex.app.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header for Ultra-PTR's PtrFrameLayout, the twin of RefreshHeaderForMyFrameLayout.
 * All UI callbacks are empty, so the frame animation runs from construction whatever the pull state.
 */
public class RefreshHeader extends LinearLayout implements PtrUIHandler {
    public RefreshHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this);

        ImageView refresh = findViewById(R.id.imageView_refresh);
        // The cast below works only while ani_refresh inflates to an AnimationDrawable; any other
        // drawable type throws ClassCastException here.
        refresh.setBackgroundResource(R.drawable.ani_refresh);
        AnimationDrawable frameAnimation = (AnimationDrawable) refresh.getBackground();
        frameAnimation.start();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }

    /**
     * Each call posts its own delayed run, so two calls reach the frame twice.
     */
    public void refreshComplete(final PtrFrameLayout frame){
        //延迟刷新
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, through this view's message queue.
                frame.refreshComplete();
            }
        }, 2000);
    }
}
