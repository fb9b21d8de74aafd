/*
 * Wires the ten view fields of a NeedPayOrderItemAdapter.ViewHolder to views found by id under a
 * source view, and clears them again later. The constructor does every lookup at once, so a
 * missing or wrongly typed view fails when the row is bound, not when it is first used. unbind
 * reverses the wiring and may run only once per instance.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NeedPayOrderItemAdapter$ViewHolder_ViewBinding<T extends NeedPayOrderItemAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  public NeedPayOrderItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the given class.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_needpay_title, "field 'textViewTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_needpay_time, "field 'textViewTime'", TextView.class);
    target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.textView_needpay_place, "field 'textViewPlace'", TextView.class);
    target.textViewSit = Utils.findRequiredViewAsType(source, R.id.textView_needpay_sit, "field 'textViewSit'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_needpay, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.textViewExpress = Utils.findRequiredViewAsType(source, R.id.textView_needpay_express, "field 'textViewExpress'", TextView.class);
    target.textViewNeedpayPrice = Utils.findRequiredViewAsType(source, R.id.textView_needpay_price, "field 'textViewNeedpayPrice'", TextView.class);
    target.llNeedPay = Utils.findRequiredViewAsType(source, R.id.ll_needpay, "field 'llNeedPay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views, so the holder no longer keeps the row layout
    // reachable.
    target.textViewTitle = null;
    target.textViewTime = null;
    target.textViewPlace = null;
    target.textViewSit = null;
    target.simpleDraweeView = null;
    target.tvFace = null;
    target.tvQty = null;
    target.textViewExpress = null;
    target.textViewNeedpayPrice = null;
    target.llNeedPay = null;

    this.target = null;
  }
}
