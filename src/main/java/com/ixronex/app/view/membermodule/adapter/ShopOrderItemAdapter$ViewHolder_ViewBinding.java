/*
 * Looks up the eight views a ShopOrderItemAdapter.ViewHolder needs in an inflated row and stores
 * them in the holder's fields, then clears those same fields on unbind. The constructor and unbind
 * must stay paired, so each field assigned in one is nulled in the other, and target doubles as
 * the marker of whether bindings are still live.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopOrderItemAdapter$ViewHolder_ViewBinding<T extends ShopOrderItemAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a null here means the holder's views
   * were already released.
   */
  protected T target;

  public ShopOrderItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field string if the id is absent from
    // source or the view has the wrong class, so a layout missing any of these ids breaks binding
    // at construction.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_showorder_title, "field 'textViewTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_showorder_time, "field 'textViewTime'", TextView.class);
    target.textViewSeat = Utils.findRequiredViewAsType(source, R.id.textView_showorder_seat, "field 'textViewSeat'", TextView.class);
    target.textViewReceivingstyledesc = Utils.findRequiredViewAsType(source, R.id.textView_showorder_receivingstyledesc, "field 'textViewReceivingstyledesc'", TextView.class);
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_showorder_money, "field 'textViewMoney'", TextView.class);
    target.textViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.textView_orderstatus, "field 'textViewOrderStatus'", TextView.class);
    target.textViewOrder = Utils.findRequiredViewAsType(source, R.id.textView_show_order, "field 'textViewOrder'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_pay, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTitle = null;
    target.textViewTime = null;
    target.textViewSeat = null;
    target.textViewReceivingstyledesc = null;
    target.textViewMoney = null;
    target.textViewOrderStatus = null;
    target.textViewOrder = null;
    target.simpleDraweeView = null;

    this.target = null;
  }
}
