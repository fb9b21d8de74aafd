/*
 * A video player view on top of JCVideoPlayerStandard that hides the tiny back button and the top
 * bar and keeps the title to one ellipsized line. It can resume from a stored position:
 * setCurrentPosition records a value, and onPrepared seeks the shared media player there. The
 * position must be set before the player prepares.
 */
package com.ixronex.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ixronex.app.R;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class IxroNexVideoView extends JCVideoPlayerStandard {

    /**
     * Passed to seekTo on preparation; the default 0 plays from the start.
     */
    private int currentPosition = 0;

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public IxroNexVideoView(Context context) {
        super(context);
    }

    public IxroNexVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context) {
        super.init(context);
        FULLSCREEN_ORIENTATION = 0;
        findViewById(R.id.back_tiny).setVisibility(GONE);
        findViewById(R.id.layout_top).setVisibility(GONE);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Seeks the shared JCMediaManager player after the parent's own preparation handling has
        // run.
        JCMediaManager.instance().mediaPlayer.seekTo(currentPosition);
    }

    /**
     * Starts playback of what setUp gave, as a tap on the start button does.
     */
    public void startPlayLogic() {
        prepareMediaPlayer();
    }

}
