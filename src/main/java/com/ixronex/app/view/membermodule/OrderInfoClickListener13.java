/*
 * Routes a click to OrderDeatailActivity._lambda$showOrderInfo$14, passing the activity captured
 * at creation and the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

final class OrderInfoClickListener13 implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private OrderInfoClickListener13(OrderDeatailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDeatailActivity activity) {
    return new OrderInfoClickListener13(activity);
  }

  /**
   * The number in the class name is 13, but the call here goes to the $14 handler, and that call
   * is what runs.
   */
  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$showOrderInfo$14(activity, view);
  }
}
