/*
 * Shows an image ad loaded through Fresco and counts down its duration in whole seconds on a
 * main-thread Handler. setUp starts the load and posts the first tick. Each tick lowers duration
 * by one, updates the countdown text and posts itself again one second later. When duration
 * reaches zero, the tick calls onComple instead. pause removes pending ticks and resume posts one
 * at once, and each acts only from its matching state.
 */
package com.ixronex.app.widget.ad;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

public class AdImageView extends LinearLayout implements Ad {
    public static final int STATE_INIT = 0;
    public static final int STATE_START = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_FINISH = 3;

    @BindView(R.id.imageView)
    SimpleDraweeView imageView;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView_countdown)
    TextView textViewCountdown;

    private Handler handler = new Handler();

    /**
     * Seconds remaining; setDuration truncates the double to int, and each tick lowers it by one.
     */
    private int duration;

    /**
     * Holds one of the STATE_ constants and starts at STATE_INIT.
     */
    private int currentState = 0;

    private ADListener adListener;

    public AdImageView(Context context) {
        super(context);
        init(context);
    }

    public AdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ADListener getAdListener() {
        return adListener;
    }

    @Override
    public void resume() {
        if (currentState == STATE_PAUSE) {
            // Posts a tick at once rather than after a second, so the count drops as soon as it
            // resumes; for example, paused showing 5s, it shows 4s on resume.
            handler.post(runnable);
            currentState = STATE_START;
        }
    }

    @Override
    public void pause() {
        if (currentState == STATE_START) {
            handler.removeCallbacks(runnable);
            currentState = STATE_PAUSE;
        }
    }

    @Override
    public void setAdListener(ADListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void setUp(String src) {
        currentState = STATE_START;
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(AppConstant.IMAGE_RES + src))
                .setOldController(imageView.getController())
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController(controller);
        // Only posts the first tick, so a setDuration call made straight after setUp is in place
        // before that tick runs.
        handler.post(runnable);
        imageView.setOnClickListener(view -> adListener.seeAd());
    }

    @Override
    public void setDuration(double time) {
        this.duration = (int) time;
    }

    @Override
    public double getDurations() {
        return duration;
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_ad_imageview, this);
        ButterKnife.bind(this);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: with duration 3, the first tick shows 2s and the next shows 1s a second
            // later, and the third tick reaches 0 and finishes, about two seconds after setUp.
            duration--;
            // A duration of 1 or less finishes on the first tick without showing any countdown
            // text.
            if (duration <= 0) {
                currentState = STATE_FINISH;
                adListener.onComple();
            } else {
                textViewCountdown.setText(duration + "s");
                handler.postDelayed(this, 1000);
            }
        }
    };
}
