/*
 * Connects the activity's annotated fields and click handler to views found under the given root.
 * The constructor looks up the toolbar, both password fields and the done button, and routes
 * button clicks to onButtonDoneClick through a debouncing listener. unbind reverses every one of
 * these steps and can run only once.
 */
package com.ixronex.app.view.authmodule;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on the done button.
   */
  private View view2131755200;

  public UpdatePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view id is absent or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editText_confirm_password, "field 'editTextConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onButtonDoneClick'");
    view2131755200 = view;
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
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.editTextPassword = null;
    target.editTextConfirmPassword = null;

    view2131755200.setOnClickListener(null);
    view2131755200 = null;

    this.target = null;
  }
}
