/*
 * Connects a ShowDetailItemAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each id under the given root view and stores the view, checked against its type, in the
 * matching holder field. unbind later clears those same fields. The constructor must run before
 * any holder field is read, and unbind may succeed only once.
 */
package com.ixronex.app.view.showmodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShowDetailItemAdapter$ViewHolder_ViewBinding<T extends ShowDetailItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShowDetailItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or has
    // another type, so a row layout lacking any of these seven ids cannot be bound.
    target.textViewFacePrice = Utils.findRequiredViewAsType(source, R.id.textView_showdetail_faceprice, "field 'textViewFacePrice'", TextView.class);
    target.textViewDealPrice = Utils.findRequiredViewAsType(source, R.id.textView_showdetail_dealprice, "field 'textViewDealPrice'", TextView.class);
    target.textViewQuantity = Utils.findRequiredViewAsType(source, R.id.textView_showdetail_quantity, "field 'textViewQuantity'", TextView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout_mark, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.textViewSeatInfo = Utils.findRequiredViewAsType(source, R.id.textView_showdetail_seatinfo, "field 'textViewSeatInfo'", TextView.class);
    // Looked up as a plain View, so no type check is made for this field.
    target.view = Utils.findRequiredView(source, R.id.view_showdetail, "field 'view'");
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_showdetail, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewFacePrice = null;
    target.textViewDealPrice = null;
    target.textViewQuantity = null;
    target.tagFlowLayout = null;
    target.textViewSeatInfo = null;
    target.view = null;
    target.linearLayout = null;

    this.target = null;
  }
}
