/*
 * Forwards a click to OrderDeatailActivity._lambda$confirmPay$2, handing over the activity and the
 * CommIOSDialog bound in create plus the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

import com.ixronex.app.widget.iosdiolog.CommIOSDialog;

final class ConfirmPayYesClickListener implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private final CommIOSDialog dialog;

  private ConfirmPayYesClickListener(OrderDeatailActivity activity, CommIOSDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * The private constructor leaves this as the only entry point, and each call yields a separate
   * instance.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity, CommIOSDialog dialog) {
    return new ConfirmPayYesClickListener(activity, dialog);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$confirmPay$2(activity, dialog, view);
  }
}
