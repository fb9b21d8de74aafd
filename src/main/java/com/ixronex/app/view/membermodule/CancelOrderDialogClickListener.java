/*
 * Turns a click into a call to OrderDeatailActivity._lambda$showCancelOrder$5, passing the
 * MesIOSDialog captured at creation and the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

import com.ixronex.app.widget.iosdiolog.MesIOSDialog;

final class CancelOrderDialogClickListener implements View.OnClickListener {
  private final MesIOSDialog dialog;

  private CancelOrderDialogClickListener(MesIOSDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * The constructor is private, so this is the only way to build one.
   */
  public static View.OnClickListener create(MesIOSDialog dialog) {
    return new CancelOrderDialogClickListener(dialog);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$showCancelOrder$5(dialog, view);
  }
}
