/*
 * ButterKnife view binding for the show-time row holder. The constructor looks up each of the
 * seven row views by id, casts it to the declared type and stores it in the holder. unbind nulls
 * those fields again.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class PaipanListAdapter$ViewHolder_ViewBinding<T extends PaipanListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field if the view is missing or has another
   * type, so the row layout must contain all seven ids.
   */
  public PaipanListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.textview_start_time, "field 'tvStartTime'", TextView.class);
    target.tvLaunage = Utils.findRequiredViewAsType(source, R.id.textview_launage, "field 'tvLaunage'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.textview_price, "field 'tvPrice'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.textview_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRoomname = Utils.findRequiredViewAsType(source, R.id.textview_roomname, "field 'tvRoomname'", TextView.class);
    target.tvBuyTicket = Utils.findRequiredViewAsType(source, R.id.textView_buy_ticket, "field 'tvBuyTicket'", TextView.class);
    target.reLayoutMovie = Utils.findRequiredViewAsType(source, R.id.linearLayout_movie, "field 'reLayoutMovie'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartTime = null;
    target.tvLaunage = null;
    target.tvPrice = null;
    target.tvEndTime = null;
    target.tvRoomname = null;
    target.tvBuyTicket = null;
    target.reLayoutMovie = null;

    // Dropping the holder reference ends the binding, and it also makes any repeated unbind call
    // fail the check above.
    this.target = null;
  }
}
