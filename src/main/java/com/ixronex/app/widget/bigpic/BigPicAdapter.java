/*
 * Pages a list of picture urls. Each page is a new GestureImageView that loads its url through
 * ImageUtils with FIT_CENTER scaling, and the view itself serves as the page key.
 */
package com.ixronex.app.widget.bigpic;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.widget.bigpic.gesture.GestureImageView;

import java.util.ArrayList;

/**
 * One whole picture per page, fitted into the pager.
 */
public class BigPicAdapter extends PagerAdapter {

    private ShowBigPicAc activity;
    private ArrayList<String> urls;

    public BigPicAdapter(ShowBigPicAc activity, ArrayList<String> urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view as the key, so identity is the whole match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GestureImageView imageView = new GestureImageView(activity);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        imageView.setImageURI(ImageUtils.getUri(urls.get(position)));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added, so removing it frees the page; views
        // are not reused.
        container.removeView((View) object);
    }
}
