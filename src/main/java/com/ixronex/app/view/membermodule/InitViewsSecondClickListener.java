/*
 * Delegates a click to OrderDeatailActivity._lambda$initViews$1, passing the activity bound at
 * creation and the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

final class InitViewsSecondClickListener implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private InitViewsSecondClickListener(OrderDeatailActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the only construction path, because the constructor is private.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity) {
    return new InitViewsSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$initViews$1(activity, view);
  }
}
