/*
 * Fills the view fields of a BuyTicketActivity from a view hierarchy and clears them again. The
 * constructor looks up each field's resource id in source and casts it to the field's type. unbind
 * sets all twelve fields back to null and drops the target, so a second call throws.
 */
package com.ixronex.app.view.moviemodule;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.flyco.tablayout.SlidingTabLayout;

public class BuyTicketActivity_ViewBinding<T extends BuyTicketActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    public BuyTicketActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws an exception that
        // names the field, instead of leaving it null.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.textView_location, "field 'tvLocation'", TextView.class);
        target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.imageView_search, "field 'imageViewSearch'", ImageView.class);
        target.textViewHome = Utils.findRequiredViewAsType(source, R.id.textView_buy_home, "field 'textViewHome'", TextView.class);
        target.textViewMall = Utils.findRequiredViewAsType(source, R.id.textView_buy_mall, "field 'textViewMall'", TextView.class);
        target.textViewShow = Utils.findRequiredViewAsType(source, R.id.textView_buy_show, "field 'textViewShow'", TextView.class);
        target.textViewMine = Utils.findRequiredViewAsType(source, R.id.textView_buy_mine, "field 'textViewMine'", TextView.class);
        target.imageViewHome = Utils.findRequiredViewAsType(source, R.id.imageView_buy_home, "field 'imageViewHome'", ImageView.class);
        target.imageViewShow = Utils.findRequiredViewAsType(source, R.id.imageView_buy_show, "field 'imageViewShow'", ImageView.class);
        target.imageViewMall = Utils.findRequiredViewAsType(source, R.id.imageView_buy_mall, "field 'imageViewMall'", ImageView.class);
        target.imageViewMine = Utils.findRequiredViewAsType(source, R.id.imageView_buy_mine, "field 'imageViewMine'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;
        target.viewPager = null;
        target.tvLocation = null;
        target.imageViewSearch = null;
        target.textViewHome = null;
        target.textViewMall = null;
        target.textViewShow = null;
        target.textViewMine = null;
        target.imageViewHome = null;
        target.imageViewShow = null;
        target.imageViewMall = null;
        target.imageViewMine = null;

        // Clearing the reference makes the check above reject any later call.
        this.target = null;
    }
}
