/*
 * Links CardInfoActivity's view fields to the views of an inflated layout and later releases them.
 * The constructor looks up each id in the source view and assigns the result to the matching field
 * on the target. unbind sets those same fields back to null. A binding can be unbound only once,
 * because unbind also clears its own reference to the target.
 */
package com.ixronex.app.view.accountmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CardInfoActivity_ViewBinding<T extends CardInfoActivity> implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as cleared.
   */
  protected T target;

  public CardInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'ivBack'", ImageView.class);
    target.tvAddCard = Utils.findRequiredViewAsType(source, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
    target.draweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'draweeView'", SimpleDraweeView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvEnddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tvEnddate'", TextView.class);
    target.tvCardno = Utils.findRequiredViewAsType(source, R.id.tv_cardno, "field 'tvCardno'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_bind_account, "field 'tvAccount'", TextView.class);
    target.llFailed = Utils.findRequiredViewAsType(source, R.id.ll_failed, "field 'llFailed'", LinearLayout.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'textViewPhone'", TextView.class);
    target.textViewReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'textViewReason'", TextView.class);
    target.llUnbind = Utils.findRequiredViewAsType(source, R.id.ll_unbind, "field 'llUnbind'", LinearLayout.class);
    target.textViewPhoneUnbind = Utils.findRequiredViewAsType(source, R.id.tv_phone_unbind, "field 'textViewPhoneUnbind'", TextView.class);
    target.textViewReasonUnbind = Utils.findRequiredViewAsType(source, R.id.tv_reason_unbind, "field 'textViewReasonUnbind'", TextView.class);
    target.textViewSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'textViewSure'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same fields the constructor set, so the activity no longer holds the views; any
    // later use of these fields in the activity gets null.
    target.ivBack = null;
    target.tvAddCard = null;
    target.draweeView = null;
    target.tvType = null;
    target.tvStatus = null;
    target.tvEnddate = null;
    target.tvCardno = null;
    target.tvAccount = null;
    target.llFailed = null;
    target.textViewPhone = null;
    target.textViewReason = null;
    target.llUnbind = null;
    target.textViewPhoneUnbind = null;
    target.textViewReasonUnbind = null;
    target.textViewSure = null;

    this.target = null;
  }
}
