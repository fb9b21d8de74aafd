/*
 * Butterknife binding for LoginActivity. The constructor finds the toolbar and the two input
 * fields in source and assigns them to the target. It also wires the next button and the
 * forget-password link to their handlers through debouncing listeners. unbind clears those fields
 * and both listeners, then drops the target, so a second call throws.
 */
package com.ixronex.app.view.authmodule;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so unbind can detach exactly the listeners set here.
   */
  private View buttonNextActionView;

  private View textviewForgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, naming the field in the
    // error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editText_phone_number, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextTextviewPassword = Utils.findRequiredViewAsType(source, R.id.editText_textview_password, "field 'editTextTextviewPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_next_action, "method 'onButtonNextActionClick'");
    buttonNextActionView = view;
    // Debouncing means a fast double tap starts login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextActionClick();
      }
    });
    // The local view variable is reused, but each view is first stored in its own field, so the
    // earlier reference isn't lost.
    view = Utils.findRequiredView(source, R.id.textview_forget_password, "method 'onTextViewForgetPasswordClick'");
    textviewForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewForgetPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.editTextPhoneNumber = null;
    target.editTextTextviewPassword = null;

    buttonNextActionView.setOnClickListener(null);
    buttonNextActionView = null;
    textviewForgetPasswordView.setOnClickListener(null);
    textviewForgetPasswordView = null;

    this.target = null;
  }
}
