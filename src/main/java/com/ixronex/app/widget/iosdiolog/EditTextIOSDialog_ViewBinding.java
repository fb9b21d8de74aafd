/*
 * Assigns the four view fields of an EditTextIOSDialog from the source view by ID, and clears them
 * on unbind. The message field is checked as an EditText and the others as TextView.
 */
package com.ixronex.app.widget.iosdiolog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class EditTextIOSDialog_ViewBinding<T extends EditTextIOSDialog> implements Unbinder {
  protected T target;

  public EditTextIOSDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    // The type check here matches the EditText field, so a layout with a plain TextView under this
    // ID fails at lookup.
    target.textviewMsg = Utils.findRequiredViewAsType(source, R.id.textview_msg, "field 'textviewMsg'", EditText.class);
    target.buttonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'buttonLeft'", TextView.class);
    target.buttonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'buttonRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice. The target reference is dropped only after all fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textviewTitle = null;
    target.textviewMsg = null;
    target.buttonLeft = null;
    target.buttonRight = null;

    this.target = null;
  }
}
