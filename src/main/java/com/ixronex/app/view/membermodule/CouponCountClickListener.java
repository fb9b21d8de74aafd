/*
 * Routes a click to OrderDeatailActivity._lambda$showCouponCount$21, passing the activity given to
 * create and the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

final class CouponCountClickListener implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private CouponCountClickListener(OrderDeatailActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call returns a fresh listener, because the constructor is private.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity) {
    return new CouponCountClickListener(activity);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$showCouponCount$21(activity, view);
  }
}
