/*
 * Pages a fixed list of SimpleDraweeView instances in a ViewPager, one page per view, and the page
 * count is the list size. instantiateItem adds the prepared view to the container and returns that
 * same view as the page key. isViewFromObject compares that key by identity, and destroyItem
 * removes the view again.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class PaySuccessAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<SimpleDraweeView> views;
    private ArrayList<String> urls;
    private String tradeno;
    private String auth_code;
    private String url;

    public PaySuccessAdapter(Context context, ArrayList<SimpleDraweeView> views, ArrayList<String> urls, String tradeno) {
        this.context = context;
        this.views = views;
        this.urls = urls;
        this.tradeno = tradeno;
        auth_code = UserDaoImpl.getInstance().getUser().auth_code;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView draweeView = views.get(position);
        // The view is reused, not created. It must be removed in destroyItem before the pager adds
        // it again, because a view can have only one parent.
        container.addView(draweeView);

        return draweeView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
