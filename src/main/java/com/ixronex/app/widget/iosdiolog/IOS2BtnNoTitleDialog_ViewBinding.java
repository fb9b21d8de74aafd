/*
 * Assigns the two action buttons and the cancel button of an IOS2BtnNoTitleDialog from the source
 * view by ID, and clears them on unbind. No title lookup is made, which matches the dialog's
 * fields.
 */
package com.ixronex.app.widget.iosdiolog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class IOS2BtnNoTitleDialog_ViewBinding<T extends IOS2BtnNoTitleDialog> implements Unbinder {
  protected T target;

  public IOS2BtnNoTitleDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or its view is not a TextView.
    target.textviewFirBtn = Utils.findRequiredViewAsType(source, R.id.textview_gallery, "field 'textviewFirBtn'", TextView.class);
    target.textviewSendBtn = Utils.findRequiredViewAsType(source, R.id.textview_capture, "field 'textviewSendBtn'", TextView.class);
    target.textviewCancel = Utils.findRequiredViewAsType(source, R.id.textview_cancel, "field 'textviewCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textviewFirBtn = null;
    target.textviewSendBtn = null;
    target.textviewCancel = null;

    this.target = null;
  }
}
