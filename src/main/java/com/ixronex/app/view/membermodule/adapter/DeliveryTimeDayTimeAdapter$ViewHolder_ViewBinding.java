/*
 * Looks up the four views of a DeliveryTimeDayTimeAdapter row by their layout ids and stores them
 * in the holder's fields; unbind clears those fields and the stored target again.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class DeliveryTimeDayTimeAdapter$ViewHolder_ViewBinding<T extends DeliveryTimeDayTimeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DeliveryTimeDayTimeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the inflated
    // row, so a layout that drops one of these views fails at bind time.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vBot = Utils.findRequiredView(source, R.id.v_bot, "field 'vBot'");
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTop = null;
    target.vBot = null;
    target.tvDateTime = null;
    target.llDate = null;

    this.target = null;
  }
}
