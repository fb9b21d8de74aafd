/*
 * Routes a click to OrderDeatailActivity._lambda$showCouponCount$22, passing the activity supplied
 * at creation and the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

final class CouponCountSecondClickListener implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private CouponCountSecondClickListener(OrderDeatailActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the only way to obtain an instance, because the constructor is private.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity) {
    return new CouponCountSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$showCouponCount$22(activity, view);
  }
}
