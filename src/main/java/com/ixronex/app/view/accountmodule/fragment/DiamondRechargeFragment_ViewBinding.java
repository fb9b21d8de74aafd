/*
 * Links DiamondRechargeFragment's five view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor runs when the fragment calls ButterKnife.bind,
 * and unbind may be called only once.
 */
package com.ixronex.app.view.accountmodule.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class DiamondRechargeFragment_ViewBinding<T extends DiamondRechargeFragment> implements Unbinder {
  protected T target;

  public DiamondRechargeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view has another type, and the quoted field
    // name appears in the message.
    target.editTextActivationCode = Utils.findRequiredViewAsType(source, R.id.editText_activation_code, "field 'editTextActivationCode'", EditText.class);
    target.editTextVerifyCode = Utils.findRequiredViewAsType(source, R.id.editText_verify_code, "field 'editTextVerifyCode'", EditText.class);
    target.textViewVerifyCode = Utils.findRequiredViewAsType(source, R.id.textView_verify_code, "field 'textViewVerifyCode'", TextView.class);
    target.buttonDone = Utils.findRequiredViewAsType(source, R.id.button_done, "field 'buttonDone'", Button.class);
    target.imageViewCardRight = Utils.findRequiredViewAsType(source, R.id.imageView_card_right, "field 'imageViewCardRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextActivationCode = null;
    target.editTextVerifyCode = null;
    target.textViewVerifyCode = null;
    target.buttonDone = null;
    target.imageViewCardRight = null;

    // The target is dropped last so that the guard above catches a repeated call.
    this.target = null;
  }
}
