/*
 * Butterknife binding for ForgetPasswordActivity. The constructor finds views in source, writes
 * them into the target's fields and wires the next button to onButtonNextActionClick through a
 * debouncing listener. unbind reverses this by nulling the fields and the listener. After that,
 * the binding can't be used again.
 */
package com.ixronex.app.view.authmodule;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View buttonNextActionView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editText_phone_number, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.editText_send_verify_code, "field 'editTextSendVerifyCode'", EditText.class);
    target.textViewSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.textView_send_verify_code, "field 'textViewSendVerifyCode'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_next_action, "method 'onButtonNextActionClick'");
    buttonNextActionView = view;
    // The debouncing listener ignores rapid repeated taps, so one quick double tap validates the
    // code once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextActionClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing silently, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.editTextPhoneNumber = null;
    target.editTextSendVerifyCode = null;
    target.textViewSendVerifyCode = null;

    buttonNextActionView.setOnClickListener(null);
    buttonNextActionView = null;

    this.target = null;
  }
}
