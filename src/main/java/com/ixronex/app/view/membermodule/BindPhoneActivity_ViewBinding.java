/*
 * Binds the eight views of BindPhoneActivity's layout into its fields by resource id and clears
 * them again. Each lookup throws, naming the field, if the view is missing or has the wrong type.
 * unbind nulls those same fields and then its own target reference, so a second call fails.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  /**
   * Null once unbind has run; that is what the guard in unbind checks.
   */
  protected T target;

  public BindPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editText_phone_number, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextVerifyCode = Utils.findRequiredViewAsType(source, R.id.editText_send_verify_code, "field 'editTextVerifyCode'", EditText.class);
    target.textViewVerifyCode = Utils.findRequiredViewAsType(source, R.id.textView_send_verify_code, "field 'textViewVerifyCode'", TextView.class);
    target.textViewNextAction = Utils.findRequiredViewAsType(source, R.id.textView_next_action, "field 'textViewNextAction'", TextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field 'imageViewLogo'", SimpleDraweeView.class);
    target.textViewNickname = Utils.findRequiredViewAsType(source, R.id.textView_nickname, "field 'textViewNickname'", TextView.class);
    target.imageViewDelete = Utils.findRequiredViewAsType(source, R.id.imageView_delete, "field 'imageViewDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewClose = null;
    target.editTextPhoneNumber = null;
    target.editTextVerifyCode = null;
    target.textViewVerifyCode = null;
    target.textViewNextAction = null;
    target.imageViewLogo = null;
    target.textViewNickname = null;
    target.imageViewDelete = null;

    // Releases the activity so that this binder no longer keeps it reachable.
    this.target = null;
  }
}
