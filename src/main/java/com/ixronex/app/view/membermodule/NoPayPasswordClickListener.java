/*
 * Forwards a click to OrderDeatailActivity._lambda$showNoPayPassword$19, passing the activity and
 * the CommIOSDialog held since creation plus the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

import com.ixronex.app.widget.iosdiolog.CommIOSDialog;

final class NoPayPasswordClickListener implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private final CommIOSDialog dialog;

  private NoPayPasswordClickListener(OrderDeatailActivity activity, CommIOSDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * The private constructor leaves this factory as the sole way to pair an activity with a dialog
   * in one listener.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity, CommIOSDialog dialog) {
    return new NoPayPasswordClickListener(activity, dialog);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$showNoPayPassword$19(activity, dialog, view);
  }
}
