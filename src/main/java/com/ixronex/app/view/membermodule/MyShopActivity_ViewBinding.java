/*
 * Connects the views of the MyShopActivity layout to that activity's fields and releases them
 * again. The views cover the search bar, the category list, the left and right header icons, the
 * product list with pull-to-refresh and empty state, the cart badge, the brand, sales and price
 * sort controls, and the bottom bar. The constructor finds each id under source, checks its type,
 * and assigns it. unbind sets those same fields to null and drops the target, so it can run only
 * once for each construction.
 */
package com.ixronex.app.view.membermodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyShopActivity_ViewBinding<T extends MyShopActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; unbind uses null to detect a second
     * call.
     */
    protected T target;

    /**
     * Each lookup throws IllegalStateException if the id is missing under source or has the wrong
     * type. The quoted field name appears only in that message, so a layout change shows up here
     * at construction time.
     */
    public MyShopActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The search wrapper, search row, search text and its close icon.
        target.llSearchWarp = Utils.findRequiredViewAsType(source, R.id.ll_search_warp, "field 'llSearchWarp'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);

        // Bound as a plain RecyclerView; the product list further down is an XRecyclerView.
        target.recyclerviewType = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerviewType'", RecyclerView.class);

        // The ids carry a transparent prefix, but the fields are ivLeft and ivRight.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_transparent_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_transparent_right, "field 'ivRight'", ImageView.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
        // Uses PtrFrameLayout from the pull-to-refresh library directly, whereas
        // MyShop4Point2Activity_ViewBinding binds the app's MyPtrFrameLayout.
        target.layPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'layPtrFrame'", PtrFrameLayout.class);
        // Empty-state text and logo, bound together with the list they sit beside.
        target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textView_empty, "field 'textViewEmpty'", TextView.class);
        target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field 'imageViewLogo'", ImageView.class);

        // The cart icon and its badge text use the same ids as in
        // MyShop4Point2Activity_ViewBinding.
        target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
        target.tvBadgeView = Utils.findRequiredViewAsType(source, R.id.tv_badgeview, "field 'tvBadgeView'", TextView.class);

        // Brand panel and list, then the default, brand, sold and price sort rows with their
        // labels.
        target.rlBrand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
        target.rlvBrand = Utils.findRequiredViewAsType(source, R.id.rlv_brand, "field 'rlvBrand'", RecyclerView.class);
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
        target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llSold = Utils.findRequiredViewAsType(source, R.id.ll_sold, "field 'llSold'", LinearLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);

        // The bottom bar ids match those in MyShop4Point2Activity_ViewBinding, so both layouts
        // must define all eight.
        target.textViewHome = Utils.findRequiredViewAsType(source, R.id.textView_mall_home, "field 'textViewHome'", TextView.class);
        target.textViewShow = Utils.findRequiredViewAsType(source, R.id.textView_mall_show, "field 'textViewShow'", TextView.class);
        target.textViewBuy = Utils.findRequiredViewAsType(source, R.id.textView_mall_buy, "field 'textViewBuy'", TextView.class);
        target.textViewMine = Utils.findRequiredViewAsType(source, R.id.textView_mall_mine, "field 'textViewMine'", TextView.class);
        target.imageViewHome = Utils.findRequiredViewAsType(source, R.id.imageView_mall_home, "field 'imageViewHome'", ImageView.class);
        target.imageViewShow = Utils.findRequiredViewAsType(source, R.id.imageView_mall_show, "field 'imageViewShow'", ImageView.class);
        target.imageViewBuy = Utils.findRequiredViewAsType(source, R.id.imageView_mall_buy, "field 'imageViewBuy'", ImageView.class);
        target.imageViewMine = Utils.findRequiredViewAsType(source, R.id.imageView_mall_mine, "field 'imageViewMine'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Reached a second time only after target has been cleared, and then it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the fields in the same groups the constructor filled. Adding a binding means
        // adding its null line here too, or the activity keeps a reference to that view.
        target.llSearchWarp = null;
        target.llSearch = null;
        target.tvSearch = null;
        target.ivSearchClose = null;

        target.recyclerviewType = null;

        target.ivLeft = null;
        target.ivRight = null;

        target.mRecyclerView = null;
        target.layPtrFrame = null;

        target.textViewEmpty = null;
        target.imageViewLogo = null;

        target.ivShopping = null;
        target.tvBadgeView = null;

        target.rlBrand = null;
        target.rlvBrand = null;
        target.llDefault = null;
        target.llBrand = null;
        target.tvBrand = null;
        target.tvSold = null;
        target.tvPrice = null;
        target.llSold = null;
        target.llPrice = null;

        target.textViewHome = null;
        target.textViewShow = null;
        target.textViewBuy = null;
        target.textViewMine = null;
        target.imageViewHome = null;
        target.imageViewShow = null;
        target.imageViewBuy = null;
        target.imageViewMine = null;

        // Cleared only after every field above is null.
        this.target = null;
    }
}
