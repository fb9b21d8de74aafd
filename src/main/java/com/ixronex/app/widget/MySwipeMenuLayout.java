/*
 * A horizontal swipe-to-reveal container: the first child is laid out at the left padding and the
 * second child sits just past its right edge, so scrolling the whole view left by the second
 * child's measured width (mSwipeWidth) brings it into view. onInterceptTouchEvent takes a gesture
 * from the children once its horizontal travel from the down point passes the touch slop and
 * exceeds the vertical travel. onTouchEvent then drags the content with scrollBy, kept within
 * 0..mSwipeWidth by isChildNeedScroll. On up or cancel, the fling velocity or the drag position
 * chooses an OverScroller animation to fully open or fully closed, which computeScroll advances
 * frame by frame. isMenuOpened records the target state and is set when each snap starts, not when
 * it ends.
 */
package com.ixronex.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.ixronex.app.utils.ScreenUtils;

/**
 * 重写swipemenulayout
 */
public class MySwipeMenuLayout extends ViewGroup {


    /**
     * Last processed touch position; each drag step is measured from it, and it only moves forward
     * while a drag is in progress.
     */
    private float mLastMotionX;
    private float mLastMotionY;
    /**
     * Position of the ACTION_DOWN seen in onInterceptTouchEvent; used for the intercept decision
     * and, on ACTION_UP, to tell a tap from a movement.
     */
    private float mDownX;
    private float mDownY;

    /**
     * Platform thresholds in pixels, read once in init; mMaxVelocity caps the computed velocity
     * and mMinVelocity is the lowest speed treated as a fling.
     */
    private int mTouchSlop;
    private int mMaxVelocity;
    private int mMinVelocity;

    /**
     * Horizontal scroll offset at which the menu is fully shown, taken from the second child's
     * measured width during layout.
     */
    private int mSwipeWidth;
    /**
     * Target state, set when a jump or snap starts rather than when the scroll arrives.
     */
    private boolean isMenuOpened;
    private boolean mSwipeEnable = true;
    /**
     * Set once a move in onTouchEvent passes the slop horizontally; cleared on up and cancel.
     */
    private boolean isBeingDrag;
    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;

    /**
     * Upper bound in milliseconds for every duration computeScrollDuration returns.
     */
    public static final int MAX_SCROLLER_DURATION = 300;

    public MySwipeMenuLayout(Context context) {
        super(context);
        init(context);
    }

    public MySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration mConfiguration = ViewConfiguration.get(context);
        mScroller = new OverScroller(context);
        mTouchSlop = mConfiguration.getScaledTouchSlop();
        mMaxVelocity = mConfiguration.getScaledMaximumFlingVelocity();
        mMinVelocity = mConfiguration.getScaledMinimumFlingVelocity();
    }

    /**
     * With an UNSPECIFIED height, as inside a scrolling parent, the first child's height is
     * measured freely and then forced onto every other child; otherwise the default measurement
     * applies and the children are measured against the incoming specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int measuredHeight;
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            int width = getMeasuredWidth();
            // No children: the row collapses to zero height.
            if (getChildCount() <= 0) {
                setMeasuredDimension(width, 0);
                return;
            }
            View child = getChildAt(0);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            measuredHeight = child.getMeasuredHeight();
            // should match others child's height
            for (int i = 1; i < getChildCount(); i++) {
                View otherChild = getChildAt(i);
                LayoutParams lp = otherChild.getLayoutParams();
                if (lp != null) {
                    // With a fixed lp.height, the next measureChild builds an exact height spec,
                    // so the menu matches the content row.
                    lp.height = measuredHeight;
                }

                measureChild(otherChild, widthMeasureSpec, heightMeasureSpec);
            }
            // The row takes the content child's width, so the menu lies outside the visible bounds
            // until scrolled.
            setMeasuredDimension(child.getMeasuredWidth(), measuredHeight);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View contentView = getChildAt(0);
            int contentLeft = getPaddingLeft();
            int contentTop = getPaddingTop();
            contentView.layout(contentLeft, contentTop,
                    contentLeft + contentView.getMeasuredWidth(),
                    contentTop + contentView.getMeasuredHeight());
            if (getChildCount() > 1) {
                View rightMenuView = getChildAt(1);
                // Refreshed on every layout; with a single child it keeps its previous value,
                // initially 0. A menu opened before its width was known is moved to the new width.
                int oldSwipeWidth = mSwipeWidth;
                mSwipeWidth = rightMenuView.getMeasuredWidth();
                if (isMenuOpened && mSwipeWidth != oldSwipeWidth) {
                    scrollTo(mSwipeWidth, 0);
                }
                // Placed right after the content, the menu becomes fully visible when the view is
                // scrolled left by its own width.
                rightMenuView.layout(contentLeft + contentView.getMeasuredWidth(), contentTop,
                        contentLeft + contentView.getMeasuredWidth() + rightMenuView.getMeasuredWidth(),
                        contentTop + rightMenuView.getMeasuredHeight());
            }

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is disabled, the base ViewGroup result is returned unchanged.
        boolean intercepted = super.onInterceptTouchEvent(ev);
        if (!isSwipeEnable()) {
            return intercepted;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                intercepted = false;
                mLastMotionX = ev.getX();
                mLastMotionY = ev.getY();
                mDownX = mLastMotionX;
                mDownY = mLastMotionY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float diffX = ev.getX() - mDownX;
                float diffY = ev.getY() - mDownY;
                // Example with slop 8: a move of 12 px right and 5 px down is intercepted; 12 px
                // right and 15 px down is not, leaving vertical gestures to others.
                intercepted = Math.abs(diffX) > mTouchSlop && Math.abs(diffX) > Math.abs(diffY);
                break;
            }
            case MotionEvent.ACTION_UP: {
                intercepted = false;
                // With the menu open, a tap on the visible content is taken from the child so it
                // doesn't reach the content; taps at or beyond getWidth() - mSwipeWidth, over the
                // menu, still reach the menu.
                if (isMenuOpened() && ev.getX() < getWidth() - mSwipeWidth) {
                    intercepted = true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                intercepted = false;
                // Stops a running snap where it currently is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            }
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSwipeEnable()) {
            return super.onTouchEvent(event);
        }
        // Every event feeds the tracker while swiping is enabled; it is released on up or cancel,
        // so the next gesture starts with a fresh one.
        obtainVelocityTracker(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastMotionX = x;
                mLastMotionY = y;

                // Consumed without pressed state, so touching a row with its menu open doesn't
                // highlight it.
                if (isMenuOpened) {
                    setPressed(false);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!mSwipeEnable) {
                    break;
                }
                // Before the drag starts, the last point is still the down point, so the slop
                // check uses the total travel; once dragging, each move scrolls by the increment
                // since the previous one.
                float diffX = x - mLastMotionX;
                float diffY = y - mLastMotionY;

                if (!isBeingDrag) {
                    if (Math.abs(diffX) > mTouchSlop && Math.abs(diffX) > Math.abs(diffY)) {
                        isBeingDrag = true;
                    }
                }

                if (isBeingDrag) {
                    // A finger moving right (positive diff) scrolls back toward closed, hence the
                    // negation; isChildNeedScroll may instead snap to an edge itself.
                    int scrollX = (int) diffX;
                    if (isChildNeedScroll(scrollX)) {
                        scrollBy(-scrollX, 0);
                    }
                    mLastMotionX = x;
                    mLastMotionY = y;
                }

                if (isBeingDrag) {
                    setPressed(false);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                isBeingDrag = false;
                // Pixels per second, capped at mMaxVelocity; a negative value means a leftward
                // fling, toward opening.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                float xVelocity = mVelocityTracker.getXVelocity();
                scrollByVelocityX(xVelocity);
                releaseVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_UP: {
                isBeingDrag = false;
                mVelocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                float xVelocity = mVelocityTracker.getXVelocity();
                scrollByVelocityX(xVelocity);
                releaseVelocityTracker();
                // A gesture that moved, or one on an open menu, is turned into a cancel for the
                // base View so no click fires on the row.
                if (Math.abs(mDownX - x) > mTouchSlop
                        || Math.abs(mDownY - y) > mTouchSlop
                        || isMenuOpened()) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(event);//send cancel event
                    return true;
                }
                break;
            }
        }
        // Non-clickable layouts still consume events, so the later moves and the up keep arriving
        // here.
        return isClickable() ? super.onTouchEvent(event) : true;
    }

    /**
     * Called while drawing; as long as the scroller is running, it applies the current position
     * and requests another frame.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int curX = mScroller.getCurrX();
            int curY = mScroller.getCurrY();
            scrollTo(curX, curY);
            postInvalidate();
        }
    }

    /**
     * Returns true when the plain scrollBy may apply diffX; when the step would pass an edge, it
     * snaps to that edge, records the state and returns false. Example with mSwipeWidth 200 and
     * scrollX 150: diffX -80 would reach 230, so it scrolls to 200 and marks the menu open; diffX
     * -30 returns true and scrollBy moves to 180.
     */
    private boolean isChildNeedScroll(int diffX) {
        int scrollX = getScrollX();
        if (diffX > 0) {
            if (scrollX <= 0) {
                return false;
            } else if (diffX - scrollX > 0) {
                scrollTo(0, 0);
                isMenuOpened = false;
                return false;
            }
        } else {
            if (scrollX >= mSwipeWidth) {
                return false;
            } else if (scrollX - diffX > mSwipeWidth) {
                scrollTo(mSwipeWidth, 0);
                isMenuOpened = true;
                return false;
            }
        }
        return true;
    }

    /**
     * A fling counts only above mMinVelocity and once at least a third of the menu is showing; the
     * direction then decides, with rightward closing and leftward opening. Anything else snaps by
     * position. Example with mSwipeWidth 300: a fast rightward release at scrollX 120 closes; at
     * scrollX 80 position decides and it closes, since 80 < 150.
     */
    private void scrollByVelocityX(float velocityX) {
        boolean needScroller = false;
        int scrollX = getScrollX();
        if ((Math.abs(velocityX) > mMinVelocity)) {
            if (scrollX >= mSwipeWidth / 3) {
                if (velocityX > 0) {
                    if (scrollX > 0) {
                        mScroller.startScroll(scrollX, 0, -scrollX, 0, computeScrollDuration(scrollX, velocityX));
                        isMenuOpened = false;
                        invalidate();
                    }
                } else {
                    if (scrollX < mSwipeWidth) {
                        mScroller.startScroll(scrollX, 0, mSwipeWidth - scrollX, 0, computeScrollDuration(mSwipeWidth - scrollX, velocityX));
                        isMenuOpened = true;
                        invalidate();
                    }
                }
                needScroller = true;
            }
        }
        if (!needScroller) {
            scrollToEdage(scrollX);
        }
    }

    /**
     * Resting exactly at an edge only records the state; in between, half the menu width is the
     * cutoff, so with mSwipeWidth 200 a release at 100 opens and one at 99 closes.
     */
    private void scrollToEdage(int scrollX) {
        if (scrollX == 0) {
            isMenuOpened = false;
            return;
        }
        if (scrollX == mSwipeWidth) {
            isMenuOpened = true;
            return;
        }
        if (scrollX >= mSwipeWidth / 2) {
            mScroller.startScroll(scrollX, 0, mSwipeWidth - scrollX, 0, computeScrollDuration(mSwipeWidth - scrollX, 0));
            isMenuOpened = true;
        } else {
            mScroller.startScroll(scrollX, 0, -scrollX, 0, computeScrollDuration(scrollX, 0));
            isMenuOpened = false;
        }

        invalidate();
    }

    /**
     * Jumps straight to the edge that matches isMenuOpened, without animation.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isMenuOpened) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    /**
     * Applies the same jump on detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isMenuOpened) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    /**
     * Created lazily on the first event after a release.
     */
    private void obtainVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }


    /**
     * Computes the duration to scroll to a particular page, given the starting
     * velocity of the scroll and the distance that needs to be travelled.
     *
     * @param delta     The distance that needs to be travelled to reach the target
     * @param veloctity The scroll velocity as indicated by the
     *                  {@link ViewConfiguration}
     * @return The number of milliseconds that the scroll should take.
     */
    private int computeScrollDuration(int delta, float veloctity) {
        final int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        final int halfWidth = width / 2;
        // Capped at 1, so deltas wider than the content don't lengthen the eased distance any
        // further.
        final float distanceRatio = Math.min(1f, 1.0f * Math.abs(delta) / width);
        final float distance = halfWidth + halfWidth * distanceInfluenceForSnapDuration(distanceRatio);

        int duration;

        float velocity = Math.abs(veloctity);
        if (velocity > 0) {
            // With a fling, the duration is four times the time needed to cover the eased distance
            // at that speed; without one, it grows from 100 ms by 100 ms per content width.
            // Example, content width 400 and delta 200: no velocity gives (0.5 + 1) * 100 = 150
            // ms; at 2000 px/s, distance 200 gives 4 * 100 = 400, capped to 300.
            duration = 4 * Math.round(1000 * Math.abs(distance / velocity));
        } else {
            final float pageDelta = (float) Math.abs(delta) / width;
            duration = (int) ((pageDelta + 1) * 100);
        }
        return Math.min(duration, MAX_SCROLLER_DURATION);
    }

    /**
     * Compute the distance between the point of the interpolate curve specified
     * by t and the start of this curve.
     *
     * @param t Position of a point on the curve, must be between 0.0 and 1.0.
     * @return The distance between two points of the curve.
     */
    private float distanceInfluenceForSnapDuration(float t) {
        // Maps t in 0..1 to an angle of about -0.236..0.236 radians, so the result stays within
        // roughly ±0.23 around zero at t = 0.5.
        t -= 0.5f;
        t *= 0.3f * Math.PI / 2.0f;
        return (float) Math.sin(t);
    }

    public boolean isMenuOpened() {
        // Also reports open when the scroll rests exactly at a non-zero mSwipeWidth, whatever the
        // flag says.
        return isMenuOpened || (getScrollX() > 0 && getScrollX() == mSwipeWidth);
    }

    /**
     * The flag clears at once, but isMenuOpened() still reports open until the first animation
     * frame moves the offset off mSwipeWidth.
     */
    public void smoothCloseMenu() {
        int scrollX = getScrollX();
        mScroller.startScroll(scrollX, 0, -scrollX, 0, computeScrollDuration(scrollX, 0));
        invalidate();
        isMenuOpened = false;
    }

    public void closeMenu() {
        scrollTo(0, 0);
        isMenuOpened = false;
    }

    public void openMenu() {
        // Opens by the measured menu width.
        int width = mSwipeWidth;
        scrollTo(width, 0);
        isMenuOpened = true;
    }

    /**
     * Animates from the current offset to mSwipeWidth, with a duration computed as for a release
     * without velocity.
     */
    public void smoothOpenMenu() {
        int scrollX = getScrollX();
        mScroller.startScroll(scrollX, 0, mSwipeWidth - scrollX, 0,
                computeScrollDuration(mSwipeWidth - scrollX, 0));
        invalidate();
        isMenuOpened = true;
    }

    public boolean isSwipeEnable() {
        return mSwipeEnable;
    }

    /**
     * When false, both touch handlers defer to the base ViewGroup behaviour and the current offset
     * stays as it is.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }
}
