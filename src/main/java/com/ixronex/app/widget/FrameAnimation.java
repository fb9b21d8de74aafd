/*
 * A single Runnable shows frames by posting itself again on the ImageView with postDelayed. mIndex
 * holds the next frame, and mStarted makes onAnimationStart fire once. pauseAnimation sets mPause
 * and removes the queued run; nothing shown resets mPause, so a paused animation stays paused.
 */
package com.ixronex.app.widget;

import android.widget.ImageView;

/**
 * Plays drawable frames on an ImageView, one every duration ms, from construction on. With repeat
 * the frames loop until pauseAnimation; without it the last frame stays.
 */
public class FrameAnimation {

    private ImageView mImageView;
    private int[] mFrameRess;
    private int mDuration;
    private boolean mIsRepeat;
    private boolean mPause;
    private int mIndex;
    private boolean mStarted;
    private AnimationListener mAnimationListener;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            // Stops a run that was already queued when the pause happened.
            if (mPause) {
                return;
            }
            if (!mStarted) {
                mStarted = true;
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationStart();
                }
            }
            mImageView.setImageResource(mFrameRess[mIndex]);
            // With three frames, frames 0, 1 and 2 are shown. At 2 without repeat, onAnimationEnd
            // fires and nothing is posted again. With repeat, the index returns to 0 and
            // onAnimationRepeat fires before frame 0 is shown on the next tick.
            if (mIndex == mFrameRess.length - 1) {
                if (!mIsRepeat) {
                    if (mAnimationListener != null) {
                        mAnimationListener.onAnimationEnd();
                    }
                    return;
                }
                mIndex = 0;
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationRepeat();
                }
            } else {
                mIndex++;
            }
            // Each frame stays on screen for mDuration ms.
            mImageView.postDelayed(this, mDuration);
        }
    };

    public FrameAnimation(ImageView iv, int[] frameRes, int duration, boolean isRepeat) {
        this.mImageView = iv;
        this.mFrameRess = frameRes;
        this.mDuration = duration;
        this.mIsRepeat = isRepeat;
        // An empty array posts nothing, so no callbacks ever fire. Because the first frame is
        // posted rather than run, a listener set right after construction on the UI thread still
        // hears onAnimationStart.
        if (mFrameRess.length > 0) {
            mImageView.post(mNextFrame);
        }
    }

    public void setAnimationListener(AnimationListener listener) {
        this.mAnimationListener = listener;
    }

    public void pauseAnimation() {
        mPause = true;
        mImageView.removeCallbacks(mNextFrame);
    }

    public boolean isPause() {
        return mPause;
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();
    }
}
