/*
 * Finds the thirteen views of a ShowOrderItemAdapter.ViewHolder in an inflated row, including the
 * express block rlExpress with its name and number labels, and assigns them to the holder's
 * fields; unbind nulls the same thirteen fields. Each field set in the constructor has a matching
 * null in unbind, and a null target marks bindings as already released.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShowOrderItemAdapter$ViewHolder_ViewBinding<T extends ShowOrderItemAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  protected T target;

  public ShowOrderItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of a different class, fails at construction
    // with a message naming the field.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_showorder_title, "field 'textViewTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_showorder_time, "field 'textViewTime'", TextView.class);
    target.textViewFaceprice = Utils.findRequiredViewAsType(source, R.id.textView_showorder_faceprice, "field 'textViewFaceprice'", TextView.class);
    target.textViewSeat = Utils.findRequiredViewAsType(source, R.id.textView_showorder_seat, "field 'textViewSeat'", TextView.class);
    target.textViewReceivingstyledesc = Utils.findRequiredViewAsType(source, R.id.textView_showorder_receivingstyledesc, "field 'textViewReceivingstyledesc'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_showorder_money, "field 'textViewMoney'", TextView.class);
    target.textViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.textView_orderstatus, "field 'textViewOrderStatus'", TextView.class);
    target.textViewOrder = Utils.findRequiredViewAsType(source, R.id.textView_show_order, "field 'textViewOrder'", TextView.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_pay, "field 'simpleDraweeView'", SimpleDraweeView.class);
    // rl_express is cast to RelativeLayout, so that view in the layout must be a RelativeLayout or
    // a subclass of it.
    target.rlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'rlExpress'", RelativeLayout.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of being ignored, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTitle = null;
    target.textViewTime = null;
    target.textViewFaceprice = null;
    target.textViewSeat = null;
    target.textViewReceivingstyledesc = null;
    target.tvCount = null;
    target.textViewMoney = null;
    target.textViewOrderStatus = null;
    target.textViewOrder = null;
    target.simpleDraweeView = null;
    target.rlExpress = null;
    target.tvExpressName = null;
    target.tvExpressNumber = null;

    // Dropping the reference is what makes the null check above fire on any later unbind.
    this.target = null;
  }
}
