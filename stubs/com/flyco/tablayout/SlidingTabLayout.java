// Stand-in for SlidingTabLayout (FlycoTabLayout 2.x), not served here: a tab row bound to a ViewPager, with red dots.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_UNSELECTED = 0xFF999999;

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /** Tabs whose red dot shows, with its offsets in dp (right of the tab centre, above the middle). */
    private final SparseArray<float[]> dots = new SparseArray<>();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes one tab per page, titled by the adapter's getPageTitle, and follows page changes. */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }
        });
        tabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        currentTab = vp.getCurrentItem();
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        viewPager.setCurrentItem(currentTab);
        updateTabs();
    }

    public void showDot(int position) {
        if (dots.get(position) == null) {
            dots.put(position, new float[]{0, 0});
        }
        invalidate();
    }

    public void setMsgMargin(int position, float leftPadding, float bottomMargin) {
        float[] margin = dots.get(position);
        if (margin != null) {
            margin[0] = leftPadding;
            margin[1] = bottomMargin;
            invalidate();
        }
    }

    public void hideMsg(int position) {
        dots.remove(position);
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == currentTab ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            paint.setColor(COLOR_SELECTED);
            float indicatorWidth = 20 * density;
            float left = tab.getLeft() + (tab.getWidth() - indicatorWidth) / 2;
            canvas.drawRect(left, getHeight() - 2 * density, left + indicatorWidth, getHeight(), paint);
        }
        paint.setColor(0xFFFF0000);
        for (int i = 0; i < dots.size(); i++) {
            View dotTab = tabsContainer.getChildAt(dots.keyAt(i));
            if (dotTab == null) {
                continue;
            }
            float[] margin = dots.valueAt(i);
            float cx = dotTab.getLeft() + dotTab.getWidth() / 2f + margin[0] * density;
            float cy = Math.max(dotTab.getHeight() / 2f - (margin[1] + 6) * density, 4 * density);
            canvas.drawCircle(cx, cy, 4 * density, paint);
        }
    }
}
