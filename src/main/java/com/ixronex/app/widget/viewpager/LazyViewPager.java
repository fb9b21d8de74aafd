package com.ixronex.app.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import com.ixronex.app.widget.NoScrollViewPager;

/**
 * The pager for a LazyFragmentPagerAdapter; swiping can be switched off with setNoScroll.
 */
public class LazyViewPager extends NoScrollViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
