/*
 * Sends a click to OrderDeatailActivity._lambda$showDetailDialog$7, passing the activity captured
 * in create together with the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

final class DetailDialogSecondClickListener implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private DetailDialogSecondClickListener(OrderDeatailActivity activity) {
    this.activity = activity;
  }

  /**
   * The private constructor makes this factory the only way to get an instance.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity) {
    return new DetailDialogSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$showDetailDialog$7(activity, view);
  }
}
