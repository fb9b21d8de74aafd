package com.ixronex.app.widget.bigpic.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco image view that can report where it is on screen (getInfo) and animate from or to such a
 * place.
 */
public class GestureImageView extends SimpleDraweeView {

    private static final long ANIMA_DURATION = 300;

    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Info getInfo() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new Info(new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight()));
    }

    /**
     * Starts at the place in info and animates to this view's own place.
     */
    public void animaFrom(Info info) {
        Info self = getInfo();
        if (self.rect.width() == 0 || self.rect.height() == 0) {
            return;
        }
        setPivotX(0);
        setPivotY(0);
        setScaleX(info.rect.width() / self.rect.width());
        setScaleY(info.rect.height() / self.rect.height());
        setTranslationX(info.rect.left - self.rect.left);
        setTranslationY(info.rect.top - self.rect.top);
        animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(ANIMA_DURATION).start();
    }

    /**
     * Animates from this view's place to the place in info, then runs completeCallBack.
     */
    public void animaTo(Info info, Runnable completeCallBack) {
        Info self = getInfo();
        if (self.rect.width() == 0 || self.rect.height() == 0) {
            completeCallBack.run();
            return;
        }
        setPivotX(0);
        setPivotY(0);
        animate().scaleX(info.rect.width() / self.rect.width())
                .scaleY(info.rect.height() / self.rect.height())
                .translationX(info.rect.left - self.rect.left)
                .translationY(info.rect.top - self.rect.top)
                .setDuration(ANIMA_DURATION)
                .withEndAction(completeCallBack)
                .start();
    }

    /**
     * A place on screen.
     */
    public static class Info {
        public final RectF rect;

        public Info(RectF rect) {
            this.rect = rect;
        }

        @Override
        public String toString() {
            return rect.toString();
        }
    }
}
