/*
 * Sends a click to OrderDeatailActivity._lambda$onLoadOrderEvent$25, passing the activity captured
 * in create and the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

final class OnLoadOrderClickListener implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private OnLoadOrderClickListener(OrderDeatailActivity activity) {
    this.activity = activity;
  }

  /**
   * A fresh listener comes back on each call, because the constructor is private.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity) {
    return new OnLoadOrderClickListener(activity);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$onLoadOrderEvent$25(activity, view);
  }
}
