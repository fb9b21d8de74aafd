/*
 * Delegates a click to OrderDeatailActivity._lambda$initViews$0, passing the activity bound at
 * creation and the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

final class InitViewsFirstClickListener implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private InitViewsFirstClickListener(OrderDeatailActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call creates a new listener, because the constructor is private.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity) {
    return new InitViewsFirstClickListener(activity);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$initViews$0(activity, view);
  }
}
