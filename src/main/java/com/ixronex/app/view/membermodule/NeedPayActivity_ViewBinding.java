/*
 * Binds each view field of NeedPayActivity to its layout view by id, and clears those fields again
 * on unbind. The constructor looks up every id in the source view with findRequiredViewAsType,
 * which throws when a view is missing or of the wrong type; the quoted field name is used in that
 * error message. unbind nulls the same eighteen fields and then the stored target, so calling it a
 * second time throws IllegalStateException.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NeedPayActivity_ViewBinding<T extends NeedPayActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the fields; null after unbind marks the bindings as cleared.
   */
  protected T target;

  public NeedPayActivity_ViewBinding(T target, View source) {
    // The fields are assigned directly, so every bound field in the activity must be accessible
    // from this package.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvNeedpayOrder = Utils.findRequiredViewAsType(source, R.id.textView_needpay_order, "field 'tvNeedpayOrder'", TextView.class);
    target.tvNeedpayMoney = Utils.findRequiredViewAsType(source, R.id.textView_needpay_money, "field 'tvNeedpayMoney'", TextView.class);
    target.layoutOrderItem = Utils.findRequiredViewAsType(source, R.id.layout_order_item, "field 'layoutOrderItem'", LinearLayout.class);
    target.tvNeedpayCancel = Utils.findRequiredViewAsType(source, R.id.textView_needpay_cancel, "field 'tvNeedpayCancel'", TextView.class);
    target.tvNeedpayPay = Utils.findRequiredViewAsType(source, R.id.textView_needpay_pay, "field 'tvNeedpayPay'", TextView.class);
    target.tvTimeRemaining = Utils.findRequiredViewAsType(source, R.id.tv_time_remaining, "field 'tvTimeRemaining'", TextView.class);
    target.llOrderEmpty = Utils.findRequiredViewAsType(source, R.id.ll_order_empty, "field 'llOrderEmpty'", LinearLayout.class);
    target.sdvNeedpay = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_needpay, "field 'sdvNeedpay'", SimpleDraweeView.class);
    target.tvNeedPayTitle = Utils.findRequiredViewAsType(source, R.id.textView_needpay_title, "field 'tvNeedPayTitle'", TextView.class);
    target.tvNeedPayTime = Utils.findRequiredViewAsType(source, R.id.textView_needpay_time, "field 'tvNeedPayTime'", TextView.class);
    target.tvNeedPayPlace = Utils.findRequiredViewAsType(source, R.id.textView_needpay_place, "field 'tvNeedPayPlace'", TextView.class);
    target.tvNeedPaySit = Utils.findRequiredViewAsType(source, R.id.textView_needpay_sit, "field 'tvNeedPaySit'", TextView.class);
    target.tvNeedPayExpress = Utils.findRequiredViewAsType(source, R.id.textView_needpay_express, "field 'tvNeedPayExpress'", TextView.class);
    target.tvNeedPayFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvNeedPayFace'", TextView.class);
    target.tvNeedPaySellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_selling_price, "field 'tvNeedPaySellingPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_order, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.llOrder = null;
    target.tvNeedpayOrder = null;
    target.tvNeedpayMoney = null;
    target.layoutOrderItem = null;
    target.tvNeedpayCancel = null;
    target.tvNeedpayPay = null;
    target.tvTimeRemaining = null;
    target.llOrderEmpty = null;
    target.sdvNeedpay = null;
    target.tvNeedPayTitle = null;
    target.tvNeedPayTime = null;
    target.tvNeedPayPlace = null;
    target.tvNeedPaySit = null;
    target.tvNeedPayExpress = null;
    target.tvNeedPayFace = null;
    target.tvNeedPaySellingPrice = null;
    target.mRecyclerView = null;

    // Cleared last so the guard above fires on any later call.
    this.target = null;
  }
}
