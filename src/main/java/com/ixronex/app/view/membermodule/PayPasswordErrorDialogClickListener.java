/*
 * Forwards a click to OrderDeatailActivity._lambda$showPayPasswordError$24, passing only the
 * CommIOSDialog captured at creation and the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

import com.ixronex.app.widget.iosdiolog.CommIOSDialog;

final class PayPasswordErrorDialogClickListener implements View.OnClickListener {
  private final CommIOSDialog dialog;

  private PayPasswordErrorDialogClickListener(CommIOSDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(CommIOSDialog dialog) {
    return new PayPasswordErrorDialogClickListener(dialog);
  }

  /**
   * No activity is held here, so the static handler receives just the dialog and the view.
   */
  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$showPayPasswordError$24(dialog, view);
  }
}
