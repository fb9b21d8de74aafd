/*
 * Passes a click on to OrderDeatailActivity._lambda$confirmPay$3, together with the CommIOSDialog
 * stored when the listener was made.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

import com.ixronex.app.widget.iosdiolog.CommIOSDialog;

final class ConfirmPayDialogClickListener implements View.OnClickListener {
  private final CommIOSDialog dialog;

  private ConfirmPayDialogClickListener(CommIOSDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(CommIOSDialog dialog) {
    return new ConfirmPayDialogClickListener(dialog);
  }

  /**
   * Only the dialog and the view are forwarded, because this listener holds no activity reference.
   */
  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$confirmPay$3(dialog, view);
  }
}
