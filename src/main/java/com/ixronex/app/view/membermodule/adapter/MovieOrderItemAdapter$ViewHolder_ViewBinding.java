/*
 * Binds the nine view fields of a MovieOrderItemAdapter ViewHolder, including the clickable row
 * layout, the order text views and the image, to views found by id in the item view. Each lookup
 * throws when the id is missing or the view has another type. unbind nulls every field and then
 * the stored target.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MovieOrderItemAdapter$ViewHolder_ViewBinding<T extends MovieOrderItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MovieOrderItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.viewOrderItem = Utils.findRequiredViewAsType(source, R.id.view_order_item, "field 'viewOrderItem'", LinearLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_needpay_title, "field 'textViewTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_needpay_time, "field 'textViewTime'", TextView.class);
    target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.textView_needpay_place, "field 'textViewPlace'", TextView.class);
    target.textViewSit = Utils.findRequiredViewAsType(source, R.id.textView_needpay_sit, "field 'textViewSit'", TextView.class);
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_needpay_money, "field 'textViewMoney'", TextView.class);
    target.textViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.textView_orderstatus, "field 'textViewOrderStatus'", TextView.class);
    target.textViewOrder = Utils.findRequiredViewAsType(source, R.id.textView_movie_order, "field 'textViewOrder'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_pay, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewOrderItem = null;
    target.textViewTitle = null;
    target.textViewTime = null;
    target.textViewPlace = null;
    target.textViewSit = null;
    target.textViewMoney = null;
    target.textViewOrderStatus = null;
    target.textViewOrder = null;
    target.simpleDraweeView = null;

    this.target = null;
  }
}
