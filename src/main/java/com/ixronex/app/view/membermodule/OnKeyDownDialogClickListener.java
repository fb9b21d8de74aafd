/*
 * Forwards a click to OrderDeatailActivity._lambda$onKeyDown$27, passing the MesIOSDialog stored
 * at creation and the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

import com.ixronex.app.widget.iosdiolog.MesIOSDialog;

final class OnKeyDownDialogClickListener implements View.OnClickListener {
  private final MesIOSDialog dialog;

  private OnKeyDownDialogClickListener(MesIOSDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(MesIOSDialog dialog) {
    return new OnKeyDownDialogClickListener(dialog);
  }

  /**
   * Only the dialog and the view reach the handler, because no activity is held.
   */
  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$onKeyDown$27(dialog, view);
  }
}
