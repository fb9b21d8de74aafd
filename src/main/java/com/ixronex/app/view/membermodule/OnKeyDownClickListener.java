/*
 * Forwards a click to OrderDeatailActivity._lambda$onKeyDown$26, passing the activity and the
 * MesIOSDialog stored at creation along with the clicked view.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;

import com.ixronex.app.widget.iosdiolog.MesIOSDialog;

final class OnKeyDownClickListener implements View.OnClickListener {
  private final OrderDeatailActivity activity;

  private final MesIOSDialog dialog;

  private OnKeyDownClickListener(OrderDeatailActivity activity, MesIOSDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * This is the only way to build one, because the constructor is private, and each call yields a
   * new listener.
   */
  public static View.OnClickListener create(OrderDeatailActivity activity, MesIOSDialog dialog) {
    return new OnKeyDownClickListener(activity, dialog);
  }

  @Override public void onClick(View view) {
    OrderDeatailActivity._lambda$onKeyDown$26(activity, dialog, view);
  }
}
