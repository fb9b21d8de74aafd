/*
 * Connects the views of the MyShop4Point2Activity layout to that activity's fields and releases
 * them again. The constructor finds each id under source, checks that it has the expected type,
 * and assigns it to the target. unbind sets the same fields to null and then drops the target. The
 * constructor must run first, and after unbind the object cannot be reused.
 */
package com.ixronex.app.view.membermodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyShop4Point2Activity_ViewBinding<T extends MyShop4Point2Activity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to tell that it has already run.
     */
    protected T target;

    /**
     * Utils.findRequiredViewAsType throws IllegalStateException if an id is missing under source
     * or has the wrong type. The quoted field name is only used in that message.
     */
    public MyShop4Point2Activity_ViewBinding(T target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", RelativeLayout.class);
        target.rlCategoryAll = Utils.findRequiredViewAsType(source, R.id.rl_all_category, "field 'rlCategoryAll'", RelativeLayout.class);
        target.nsgvCategoryAll = Utils.findRequiredViewAsType(source, R.id.nsgv_category_all, "field 'nsgvCategoryAll'", GridView.class);
        // The id and the type here are imageView_search and ImageView, as the field name does not
        // suggest.
        target.tv_search_warp = Utils.findRequiredViewAsType(source, R.id.imageView_search, "field 'tv_search_warp'", ImageView.class);
        // The pull-to-refresh container uses the app's own MyPtrFrameLayout type.
        target.layPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'layPtrFrame'", MyPtrFrameLayout.class);
        target.rlvType = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'rlvType'", RecyclerView.class);
        // Bound to the rlv_consult id as an XRecyclerView, not a plain RecyclerView.
        target.rlvGood = Utils.findRequiredViewAsType(source, R.id.rlv_consult, "field 'rlvGood'", XRecyclerView.class);

        // Four text and image pairs for the mall bottom bar; the same ids are bound in
        // MyShopActivity_ViewBinding.
        target.textViewHome = Utils.findRequiredViewAsType(source, R.id.textView_mall_home, "field 'textViewHome'", TextView.class);
        target.textViewShow = Utils.findRequiredViewAsType(source, R.id.textView_mall_show, "field 'textViewShow'", TextView.class);
        target.textViewBuy = Utils.findRequiredViewAsType(source, R.id.textView_mall_buy, "field 'textViewBuy'", TextView.class);
        target.textViewMine = Utils.findRequiredViewAsType(source, R.id.textView_mall_mine, "field 'textViewMine'", TextView.class);
        target.imageViewHome = Utils.findRequiredViewAsType(source, R.id.imageView_mall_home, "field 'imageViewHome'", ImageView.class);
        target.imageViewShow = Utils.findRequiredViewAsType(source, R.id.imageView_mall_show, "field 'imageViewShow'", ImageView.class);
        target.imageViewBuy = Utils.findRequiredViewAsType(source, R.id.imageView_mall_buy, "field 'imageViewBuy'", ImageView.class);
        target.imageViewMine = Utils.findRequiredViewAsType(source, R.id.imageView_mall_mine, "field 'imageViewMine'", ImageView.class);

        target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
        target.tvBadgeView = Utils.findRequiredViewAsType(source, R.id.tv_badgeview, "field 'tvBadgeView'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Sets to null the exact fields the constructor set, so the activity holds no views after
        // unbind.
        target.linearLayout = null;
        target.rlCategoryAll = null;
        target.nsgvCategoryAll = null;
        target.tv_search_warp = null;
        target.layPtrFrame = null;
        target.rlvType = null;
        target.rlvGood = null;

        target.textViewHome = null;
        target.textViewShow = null;
        target.textViewBuy = null;
        target.textViewMine = null;
        target.imageViewHome = null;
        target.imageViewShow = null;
        target.imageViewBuy = null;
        target.imageViewMine = null;

        target.ivShopping = null;
        target.tvBadgeView = null;

        // Cleared last, after every field is released; this is what makes a repeated call fail.
        this.target = null;
    }
}
