/*
 * Finds each required child view of an inflated coupon row by its resource id and stores it in the
 * matching ViewHolder field, and unbind later sets all of those fields to null. The constructor
 * does all the binding at once, so unbind only makes sense after it; a second unbind throws
 * because the first one drops the target.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

/**
 * 我的卡券 adapter ViewBinding
 */
public class SelecteCouponAdapter$ViewHolder_ViewBinding<T extends SelecteCouponAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are bound; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  public SelecteCouponAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks the id or the view
    // there has a different type, so the layout and these types must match.
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.viewCardMsg = Utils.findRequiredViewAsType(source, R.id.view_card_msg, "field 'viewCardMsg'", RelativeLayout.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelected'", TextView.class);
    target.viewDetail = Utils.findRequiredViewAsType(source, R.id.view_detail, "field 'viewDetail'", RelativeLayout.class);
    target.tvLimitinfo = Utils.findRequiredViewAsType(source, R.id.tv_limitinfo, "field 'tvLimitinfo'", TextView.class);
    target.tvUnMark = Utils.findRequiredViewAsType(source, R.id.tv_un_mark, "field 'tvUnMark'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCouponType = null;
    target.tvTittle = null;
    target.viewCardMsg = null;
    target.tvCouponPrice = null;
    target.tvTime = null;
    target.tvSelected = null;
    target.viewDetail = null;
    target.tvLimitinfo = null;
    target.tvUnMark = null;
    target.llBg = null;

    // Dropping the reference lets the holder be collected and marks this binding as cleared.
    this.target = null;
  }
}
