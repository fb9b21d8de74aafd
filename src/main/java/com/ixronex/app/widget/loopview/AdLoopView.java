/*
 * Shows a banner of pages from a LoopData, parsed from JSON or built from maps, in a ViewPager
 * with one dot per page laid over its bottom. Each refreshData builds a new AdLoopAdapter and a
 * new row of dots through setLoopViewPager, then restarts the timer. mLoopRunnable advances one
 * page and reposts itself every mInterval ms, while the page-change listener keeps the dots in
 * step with swipes and timed moves alike. mAutoLoop records whether the loop should run, so
 * detaching cancels only the pending post, reattaching resumes it, and only stopAutoLoop ends it.
 */
package com.ixronex.app.widget.loopview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.ixronex.app.widget.loopview.internal.BaseLoopAdapter;
import com.ixronex.app.widget.loopview.internal.ILoopView;
import com.ixronex.app.widget.loopview.internal.LoopData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Banner: a ViewPager of AdLoopAdapter pages over a row of dots, built in code. After each
 * refreshData it moves to the next page every interval ms, back to the first after the last.
 */
public class AdLoopView extends RelativeLayout implements ILoopView {

    private ViewPager mViewPager;
    private LinearLayout mDotsLayout;
    private LoopData mLoopData;
    private AdLoopAdapter mAdapter;
    private BaseLoopAdapter.OnItemClickListener mOnItemClickListener;
    private int mItemLayout;
    /**
     * Default delay of 4000 ms between pages; startAutoLoop(long) overwrites it, so later
     * startAutoLoop() calls reuse the last value.
     */
    private long mInterval = 4000;
    /**
     * Set by startAutoLoop and cleared by stopAutoLoop; onAttachedToWindow reads it to decide
     * whether to resume.
     */
    private boolean mAutoLoop;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            if (count > 1) {
                // Wraps with modulo: with 3 pages, page 2 moves to (2 + 1) % 3 = 0, the first
                // page.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            // Reposts whatever the count, so with 0 or 1 page the timer keeps running without
            // moving.
            postDelayed(this, mInterval);
        }
    };

    public AdLoopView(Context context) {
        this(context, null);
    }

    public AdLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // A generated id lets the framework save and restore the pager's state, which it skips for
        // views without an id.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mDotsLayout = new LinearLayout(context);
        mDotsLayout.setGravity(Gravity.CENTER);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dotsParams.addRule(ALIGN_PARENT_BOTTOM);
        dotsParams.bottomMargin = dp(8);
        addView(mDotsLayout, dotsParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    private int dp(int value) {
        return (int) (getResources().getDisplayMetrics().density * value);
    }

    @Override
    public void refreshData(String loopData) {
        refreshData(new Gson().fromJson(loopData, LoopData.class));
    }

    @Override
    public void refreshData(List<Map<String, String>> loopData) {
        refreshData(toLoopData(loopData));
    }

    @Override
    public void refreshData(LoopData loopData) {
        setLoopViewPager(loopData);
        startAutoLoop();
    }

    @Override
    public void setLoopViewPager(LoopData loopData) {
        mLoopData = loopData;
        // Each call replaces the adapter, so an item layout set after this takes effect only at
        // the next call.
        mAdapter = new AdLoopAdapter(getContext(), loopData, mViewPager, mItemLayout);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mViewPager.setAdapter(mAdapter);
        // Old dots are dropped and one 6 dp dot with 3 dp side margins is made per page, so the
        // dot count matches getCount.
        mDotsLayout.removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mDotsLayout.addView(dot, params);
        }
        // Marks the first dot to match the new adapter's first page.
        selectDot(0);
    }

    @Override
    public void setLoopViewPager(String loopData) {
        setLoopViewPager(new Gson().fromJson(loopData, LoopData.class));
    }

    @Override
    public void setLoopViewPager(List<Map<String, String>> loopData) {
        setLoopViewPager(toLoopData(loopData));
    }

    /**
     * Each map holds one item under AdItemEntity's field names.
     */
    private LoopData toLoopData(List<Map<String, String>> loopData) {
        LoopData data = new LoopData();
        data.items = new ArrayList<>();
        // A key missing from a map leaves that field null.
        for (Map<String, String> map : loopData) {
            LoopData.ItemData item = new LoopData.ItemData();
            item.imgUrl = map.get("imgUrl");
            item.descText = map.get("descText");
            item.link = map.get("link");
            item.target = map.get("target");
            item.summary = map.get("summary");
            item.smalllogo = map.get("smalllogo");
            data.items.add(item);
        }
        return data;
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDotsLayout.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the rest are white at about half alpha.
            drawable.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            mDotsLayout.getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    public LoopData getLoopData() {
        return mLoopData;
    }

    @Override
    public void setInterval(long interval) {
        mInterval = interval;
    }

    /**
     * The pager keeps its own scroll speed.
     */
    @Override
    public void setScrollDuration(long time) {
    }

    @Override
    public void releaseResources() {
        stopAutoLoop();
    }

    /**
     * Same as setItemLayout.
     */
    @Override
    public void setLoopLayout(int resId) {
        setItemLayout(resId);
    }

    /**
     * The layout of each page, taken by the next refreshData; 0 keeps AdLoopAdapter's default.
     */
    public void setItemLayout(int itemLayout) {
        mItemLayout = itemLayout;
    }

    public void setDotsVisibility(int visibility) {
        mDotsLayout.setVisibility(visibility);
    }

    public void setOnClickListener(BaseLoopAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        // The listener is kept for adapters built later and is also pushed to the current one.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
    }

    @Override
    public void startAutoLoop() {
        startAutoLoop(mInterval);
    }

    @Override
    public void startAutoLoop(long autoLoopTime) {
        // Removing any pending post first keeps a single chain of mLoopRunnable, so repeated
        // starts do not speed up the paging.
        stopAutoLoop();
        mAutoLoop = true;
        mInterval = autoLoopTime;
        postDelayed(mLoopRunnable, mInterval);
    }

    @Override
    public void stopAutoLoop() {
        mAutoLoop = false;
        removeCallbacks(mLoopRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoLoop) {
            startAutoLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is removed, not mAutoLoop, so a reattach resumes the loop.
        removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }
}
