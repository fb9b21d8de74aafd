package com.ixronex.app.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * FragmentPagerAdapter whose subclasses build each page with getItem(container, position).
 */
public abstract class LazyFragmentPagerAdapter extends FragmentPagerAdapter {

    private ViewGroup container;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract Fragment getItem(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        this.container = container;
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return getItem(container, position);
    }

    /**
     * Marks the fragments meant to be shown in a LazyViewPager.
     */
    public interface Laziable {
    }
}
