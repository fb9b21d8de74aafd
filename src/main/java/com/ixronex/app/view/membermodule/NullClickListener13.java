/*
 * Hands a click to OrderDeatailActivity._lambda$null$13, passing the activity given to create and
 * the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

final class NullClickListener13 implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private NullClickListener13(OrderDeatailActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call returns a new instance, because the constructor is private.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity) {
    return new NullClickListener13(activity);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$null$13(activity, view);
  }
}
