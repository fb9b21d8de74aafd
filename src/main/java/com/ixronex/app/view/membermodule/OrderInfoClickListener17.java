/*
 * Routes a click to OrderDeatailActivity._lambda$showOrderInfo$17, passing the activity captured
 * at creation and the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

final class OrderInfoClickListener17 implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private OrderInfoClickListener17(OrderDeatailActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the only construction path, because the constructor is private.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity) {
    return new OrderInfoClickListener17(activity);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$showOrderInfo$17(activity, view);
  }
}
