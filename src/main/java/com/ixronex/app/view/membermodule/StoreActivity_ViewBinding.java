/*
 * Connects StoreActivity's view fields to the views of an inflated layout and later disconnects
 * them, in the ButterKnife style. The constructor looks up each layout id inside source and writes
 * the typed view straight into the matching field of target, so those fields must be reachable
 * from this class in the same package. unbind reverses this by setting the same fields to null and
 * dropping its reference to target, which makes a second unbind call fail.
 */
package com.ixronex.app.view.membermodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The type parameter lets this binding serve StoreActivity or any subclass of it, while target
 * keeps the exact type.
 */
public class StoreActivity_ViewBinding<T extends StoreActivity> implements Unbinder {
  protected T target;

  public StoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils.findRequiredViewAsType throws when the id is
    // missing from source or the view is not of the given class. The quoted field text is used in
    // that error message.
    target.llSearchWarp = Utils.findRequiredViewAsType(source, R.id.ll_search_warp, "field 'llSearchWarp'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.ivSearchClose = Utils.findRequiredViewAsType(source, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.recyclerviewType = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerviewType'", RecyclerView.class);
    target.rclBrand = Utils.findRequiredViewAsType(source, R.id.rcl_brand, "field 'rclBrand'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.layPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'layPtrFrame'", PtrFrameLayout.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textView_empty, "field 'textViewEmpty'", TextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field 'imageViewLogo'", ImageView.class);
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    target.tvBadgeView = Utils.findRequiredViewAsType(source, R.id.tv_badgeview, "field 'tvBadgeView'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llSold = Utils.findRequiredViewAsType(source, R.id.ll_sold, "field 'llSold'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call raises this exception instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the activity from holding on to its views after unbinding. This
    // list mirrors the constructor's assignments one for one, so a field added there must also be
    // cleared here.
    target.llSearchWarp = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.tvSearchHint = null;
    target.ivSearchClose = null;
    target.ivBack = null;
    target.textViewTitle = null;
    target.recyclerviewType = null;
    target.rclBrand = null;
    target.mRecyclerView = null;
    target.layPtrFrame = null;
    target.textViewEmpty = null;
    target.imageViewLogo = null;
    target.ivShopping = null;
    target.tvBadgeView = null;
    target.llDefault = null;
    target.tvDefault = null;
    target.tvSold = null;
    target.tvPrice = null;
    target.llSold = null;
    target.llPrice = null;

    // Dropping target last marks this binding as cleared for the check above.
    this.target = null;
  }
}
