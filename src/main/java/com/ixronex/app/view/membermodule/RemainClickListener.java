/*
 * Sends a click to OrderDeatailActivity._lambda$showReamin$18, passing the activity given to
 * create and the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

final class RemainClickListener implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private RemainClickListener(OrderDeatailActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a new listener, because the constructor is private.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity) {
    return new RemainClickListener(activity);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$showReamin$18(activity, view);
  }
}
