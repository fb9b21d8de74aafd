/*
 * Assigns the title, the two action buttons and the cancel button of an IOS2BtnDialog from the
 * source view by ID, and clears all four on unbind.
 */
package com.ixronex.app.widget.iosdiolog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class IOS2BtnDialog_ViewBinding<T extends IOS2BtnDialog> implements Unbinder {
  protected T target;

  public IOS2BtnDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    // The field names differ from the layout IDs: the gallery ID feeds the first button and the
    // capture ID feeds the second.
    target.textviewFirBtn = Utils.findRequiredViewAsType(source, R.id.textview_gallery, "field 'textviewFirBtn'", TextView.class);
    target.textviewSendBtn = Utils.findRequiredViewAsType(source, R.id.textview_capture, "field 'textviewSendBtn'", TextView.class);
    target.textviewCancel = Utils.findRequiredViewAsType(source, R.id.textview_cancel, "field 'textviewCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws. After a successful unbind the target reference is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textviewTitle = null;
    target.textviewFirBtn = null;
    target.textviewSendBtn = null;
    target.textviewCancel = null;

    this.target = null;
  }
}
