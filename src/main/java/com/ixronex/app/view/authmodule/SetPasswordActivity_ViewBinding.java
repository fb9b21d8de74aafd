/*
 * Connects the password layout's toolbar and two fields to SetPasswordActivity, and wires the done
 * button to onButtonDoneClick through a DebouncingOnClickListener. The unbind method reverses all
 * of it once; a second call throws.
 */
package com.ixronex.app.view.authmodule;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the done button's listener.
   */
  private View buttonDoneView;

  public SetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editText_confirm_password, "field 'editTextConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onButtonDoneClick'");
    buttonDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.editTextPassword = null;
    target.editTextConfirmPassword = null;

    // Clearing the listener drops the reference to target held by the button.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;

    this.target = null;
  }
}
