/*
 * Plays a video ad on a JCVideoPlayer with its own layout. It hides the start button, shows the
 * seconds remaining, and lets a volume icon mute or restore the music stream. setUp(String) marks
 * the ad started and begins preparing the media at once. Once prepared, playback seeks to the
 * value given by setDuration. pause and resume drive the JCMediaManager player, each only from its
 * matching state, and auto-completion sets STATE_FINISH and calls onComple.
 */
package com.ixronex.app.widget.ad;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixronex.app.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class AdVideoView extends JCVideoPlayer implements Ad {

    private ImageView imageViewVolume;

    public static final int STATE_INIT = 0;
    public static final int STATE_START = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_FINISH = 3;

    /**
     * Ad-level state, kept apart from the player's own currentState, which setUiWitStateAndScreen,
     * onClick and onProgressChanged read.
     */
    private int currentAdState = STATE_INIT;
    private ADListener adListener;
    private TextView textViewCountdown;
    /**
     * Start offset passed to seekTo once the video is prepared; MediaPlayer.seekTo takes
     * milliseconds.
     */
    private int time = 0;

    public AdVideoView(Context context) {
        super(context);
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void resume() {
        if (currentAdState == STATE_PAUSE) {
            // Acts on the media player held by the JCMediaManager instance rather than on a player
            // owned by this view.
            JCMediaManager.instance().mediaPlayer.start();
            currentAdState = STATE_START;
        }
    }

    @Override
    public void pause() {
        if (currentAdState == STATE_START) {
            JCMediaManager.instance().mediaPlayer.pause();
            currentAdState = STATE_PAUSE;
        }
    }

    @Override
    public void setAdListener(ADListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void setUp(String src) {
        currentAdState = STATE_START;
        // Goes to the three-argument setUp below with screen 0, which then starts preparing the
        // player.
        this.setUp(src, 0);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Seeks after super.onPrepared, so playback starts at the setDuration offset; with time 0
        // it starts at the beginning.
        JCMediaManager.instance().mediaPlayer.seekTo(time);
    }

    @Override
    public void setDuration(double time) {
        this.time = (int) time;
    }

    @Override
    public double getDurations() {
        // Reports the current play position from the player, not the value given to setDuration.
        return getCurrentPositionWhenPlaying();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ad_videoview;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The restore volume starts at 0.618 of the music stream's maximum; for example, a maximum
        // of 15 gives 9.27, truncated to 9.
        int streamMaxVolumeMusic = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mGestureDownVolume = (int) (streamMaxVolumeMusic * 0.618);
        imageViewVolume = (ImageView) findViewById(R.id.imageView_volume);
        textViewCountdown = (TextView) findViewById(R.id.textView_countdown);
        // When the music stream is at zero, it is restored to the gesture start volume and the icon
        // changes. Otherwise the stream is set to 0. No flags are passed, so no system volume UI appears.
        imageViewVolume.setOnClickListener(v -> {
            //判断当前是开还是关
            int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            //当前是关
            if (currentVolume == 0) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume, 0);
                imageViewVolume.setImageResource(R.mipmap.ico_volume_normal);
            }
            //当前是开
            else {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                imageViewVolume.setImageResource(R.mipmap.ico_volume_none);
            }
        });
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        // Prepares the media right after setup instead of waiting for a start tap, so the ad
        // begins loading as soon as setUp is called.
        super.setUp(url, screen, objects);
        prepareMediaPlayer();
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // Switches on the player's currentState, not on the state argument; for 0, 1 and 2 the
        // start button is hidden, and other values leave it as the super call set it.
        switch (currentState) {
            case 0:
                startButton.setVisibility(View.GONE);
                break;
            case 1:
                startButton.setVisibility(View.GONE);
                break;
            case 2:
                startButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        updateStartImage();
    }

    private void updateStartImage() {
    }

    @Override
    public void onClick(View v) {
        // While the player is still in its normal, unstarted state, taps on fullscreen are
        // ignored; every other click goes to the player.
        if (v.getId() == R.id.fullscreen) {
            if (currentState == CURRENT_STATE_NORMAL) {
                return;
            }
        }
        super.onClick(v);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek-bar drags made by the user before playback show a toast and are not passed on;
        // progress changes made by code are still passed on.
        if (fromUser && currentState == CURRENT_STATE_NORMAL) {
            Toast.makeText(getContext(), "Play video first", Toast.LENGTH_SHORT).show();
            return;
        }
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void setProgressAndText() {
        // Shows whole seconds left, truncated; for example, a 15000 ms duration at position 3500
        // ms leaves 11500, shown as 11s.
        int currentTime = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int remaining = duration - currentTime;
        remaining /= 1000;
        textViewCountdown.setText(remaining + "s");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a finger-up on the video surface counts as a tap on the ad, and the listener may be
        // null.
        if (v.getId() == R.id.surface_container && event.getAction() == MotionEvent.ACTION_UP) {
            if (adListener != null)
                adListener.seeAd();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    @Override
    public void onAutoCompletion() {
        // Lets the player finish its own completion handling before the ad is marked finished and
        // the listener is told.
        super.onAutoCompletion();
        currentAdState = STATE_FINISH;
        if (adListener != null)
            adListener.onComple();
    }
}
