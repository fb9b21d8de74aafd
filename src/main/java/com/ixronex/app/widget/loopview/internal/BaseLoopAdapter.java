package com.ixronex.app.widget.loopview.internal;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page per item of the LoopData; subclasses build each page's view from the item's image url.
 * A tap on a page is passed to the OnItemClickListener with the item's position.
 */
public abstract class BaseLoopAdapter extends PagerAdapter {

    protected Context mContext;
    protected LoopData mLoopData;
    protected ViewPager mLoopViewPager;
    private OnItemClickListener mOnItemClickListener;

    public BaseLoopAdapter(Context context, LoopData loopData, ViewPager loopViewPager) {
        this.mContext = context;
        this.mLoopData = loopData;
        this.mLoopViewPager = loopViewPager;
    }

    public abstract View instantiateItemView(String item, int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mLoopData.items == null ? 0 : mLoopData.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = instantiateItemView(mLoopData.items.get(position).imgUrl, position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(BaseLoopAdapter.this, v, position, mLoopViewPager.getCurrentItem());
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        /**
         * @param position     the item's index in the LoopData
         * @param realPosition the pager's current page
         */
        void onItemClick(PagerAdapter parent, View view, int position, int realPosition);
    }
}
