/*
 * Hands a click to OrderDeatailActivity._lambda$null$16, passing the activity given to create and
 * the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

final class NullClickListener16 implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private NullClickListener16(OrderDeatailActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call returns a new instance, because the constructor is private.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity) {
    return new NullClickListener16(activity);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$null$16(activity, view);
  }
}
