/*
 * Assigns the message view and the two buttons of a MesIOSDialog from the source view by ID, and
 * clears them on unbind. A second unbind throws.
 */
package com.ixronex.app.widget.iosdiolog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class MesIOSDialog_ViewBinding<T extends MesIOSDialog> implements Unbinder {
  protected T target;

  public MesIOSDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or its view is not a TextView.
    target.textviewMsg = Utils.findRequiredViewAsType(source, R.id.textview_msg, "field 'textviewMsg'", TextView.class);
    target.buttonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'buttonLeft'", TextView.class);
    target.buttonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'buttonRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textviewMsg = null;
    target.buttonLeft = null;
    target.buttonRight = null;

    this.target = null;
  }
}
