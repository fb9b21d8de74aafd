/*
 * Builds each page of an auto-scrolling image pager: the base adapter asks instantiateItemView for
 * each page, which inflates the item layout and loads the given URL into its drawee image.
 */
package com.ixronex.app.widget.loopview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixronex.app.R;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.widget.loopview.internal.BaseLoopAdapter;
import com.ixronex.app.widget.loopview.internal.LoopData;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 仅仅展示图片
 */
public class AdLoopAdapter extends BaseLoopAdapter {
    /**
     * The layout must contain a SimpleDraweeView with id simpleDraweeView_item, or the cast or the
     * setScaleType call fails.
     */
    private int itemLayout = R.layout.item_view_home_ad;

    public AdLoopAdapter(Context context, LoopData loopData, ViewPager loopViewPager) {
        super(context, loopData, loopViewPager);
    }

    public AdLoopAdapter(Context context, LoopData loopData, ViewPager loopViewPager, int itemLayout) {
        super(context, loopData, loopViewPager);
        // Passing 0 keeps the default layout, so 0 means no custom layout.
        if(itemLayout!=0){
            this.itemLayout = itemLayout;
        }
    }

    /**
     * hook 点(子类可以重写加载自己定制的pager样式)
     * @param item 加载的url
     * @param position 对应的位置
     * @return  最终实例化后的pager
     */
    @Override
    public View instantiateItemView(String item, int position) {
        // Inflated without a parent, so the caller attaches the returned view.
        View view = View.inflate(mContext, itemLayout, null);
        //可能需要初始化的控件
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView_item);
        // FIT_XY stretches the image to the page bounds, ignoring aspect ratio; a null or empty
        // URL leaves the image unloaded.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        //自定义view的加载绑定操作
        if (!TextUtils.isEmpty(item))
            ImageUtils.loadv2(imageView, item);
        return view;
    }
}
