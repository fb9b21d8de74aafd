/*
 * Forwards a click to OrderDeatailActivity._lambda$showCancelOrder$4, passing the activity and the
 * MesIOSDialog stored at creation along with the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

import com.ixronex.app.widget.iosdiolog.MesIOSDialog;

final class CancelOrderYesClickListener implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private final MesIOSDialog dialog;

  private CancelOrderYesClickListener(OrderDeatailActivity activity, MesIOSDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * This is the sole factory, because the private constructor blocks direct construction, and each
   * call returns a new listener.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity, MesIOSDialog dialog) {
    return new CancelOrderYesClickListener(activity, dialog);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$showCancelOrder$4(activity, dialog, view);
  }
}
