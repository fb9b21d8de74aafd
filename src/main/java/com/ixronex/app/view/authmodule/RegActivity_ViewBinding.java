/*
 * Connects the views of the registration layout to RegActivity's fields and its four click
 * handlers, and takes the connections down again. The constructor looks up each id in the source
 * view, and ButterKnife fails if a required id is missing or has the wrong type. Each clickable
 * view gets a DebouncingOnClickListener that calls the matching RegActivity method, and unbind
 * clears the fields and listeners.
 */
package com.ixronex.app.view.authmodule;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.SwitchView;
import com.ixronex.app.widget.toolbar.Toolbar;

public class RegActivity_ViewBinding<T extends RegActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View textViewLoginView;

  private View buttonNextActionView;

  private View imageViewWechatLoginView;

  private View imageViewQqLoginView;

  public RegActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editText_phone_number, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.editText_send_verify_code, "field 'editTextSendVerifyCode'", EditText.class);
    target.switchAllow = Utils.findRequiredViewAsType(source, R.id.switch_allow, "field 'switchAllow'", SwitchView.class);
    target.textViewAgreement = Utils.findRequiredViewAsType(source, R.id.textView_agreement, "field 'textViewAgreement'", TextView.class);
    target.textViewSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.textView_send_verify_code, "field 'textViewSendVerifyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_login, "method 'onTextViewLoginClick'");
    textViewLoginView = view;
    // The debouncing listener makes ButterKnife drop a rapid repeat tap, so a handler is not run
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_next_action, "method 'onButtonNextActionClick'");
    buttonNextActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNextActionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_wechat_login, "method 'onImageViewWechatLoginClick'");
    imageViewWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewWechatLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_qq_login, "method 'onImageViewQQLoginClick'");
    imageViewQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewQQLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.editTextPhoneNumber = null;
    target.editTextSendVerifyCode = null;
    target.switchAllow = null;
    target.textViewAgreement = null;
    target.textViewSendVerifyCode = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    textViewLoginView.setOnClickListener(null);
    textViewLoginView = null;
    buttonNextActionView.setOnClickListener(null);
    buttonNextActionView = null;
    imageViewWechatLoginView.setOnClickListener(null);
    imageViewWechatLoginView = null;
    imageViewQqLoginView.setOnClickListener(null);
    imageViewQqLoginView = null;

    this.target = null;
  }
}
