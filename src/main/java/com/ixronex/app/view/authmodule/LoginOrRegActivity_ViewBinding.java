/*
 * ButterKnife binding for LoginOrRegActivity. The constructor looks up each required view in
 * source, casts it into the activity's fields, and attaches debounced click listeners to the
 * next-action button and the two login icons. The three clickable views are kept in fields so
 * unbind can remove their listeners. unbind clears every field and then nulls target, so a second
 * call throws.
 */
package com.ixronex.app.view.authmodule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.SwitchView;
import com.ixronex.app.widget.VerifyCodeEditText;

public class LoginOrRegActivity_ViewBinding<T extends LoginOrRegActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and the second-call check tests for that.
   */
  protected T target;

  /**
   * Held only so unbind can clear its listener; the two icon fields below exist for the same
   * reason.
   */
  private View textViewNextActionView;

  private View wechatLoginView;

  private View qqLoginView;

  public LoginOrRegActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that message.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editText_phone_number, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.editText_send_verify_code, "field 'editTextSendVerifyCode'", VerifyCodeEditText.class);
    target.switchAllow = Utils.findRequiredViewAsType(source, R.id.switch_allow, "field 'switchAllow'", SwitchView.class);
    target.textViewAgreement = Utils.findRequiredViewAsType(source, R.id.textView_agreement, "field 'textViewAgreement'", TextView.class);
    target.textViewSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.textView_send_verify_code, "field 'textViewSendVerifyCode'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once, cast into the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.textView_next_action, "field 'textViewNextAction' and method 'onTextViewNextActionClick'");
    target.textViewNextAction = Utils.castView(view, R.id.textView_next_action, "field 'textViewNextAction'", TextView.class);
    textViewNextActionView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewNextActionClick(p0);
      }
    });
    target.imageViewDelete = Utils.findRequiredViewAsType(source, R.id.imageView_delete, "field 'imageViewDelete'", ImageView.class);
    target.llWeiXin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeiXin'", LinearLayout.class);
    // The icons are bound only for clicks and have no field on the activity, so unbind nulls
    // nothing for them on the target.
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onImageViewWechatLoginClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewWechatLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onImageViewQQLoginClick'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewQQLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target here means unbind has already run.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewClose = null;
    target.editTextPhoneNumber = null;
    target.editTextSendVerifyCode = null;
    target.switchAllow = null;
    target.textViewAgreement = null;
    target.textViewSendVerifyCode = null;
    target.textViewNextAction = null;
    target.imageViewDelete = null;
    target.llWeiXin = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    textViewNextActionView.setOnClickListener(null);
    textViewNextActionView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;

    // Set last, so a second unbind fails the check above.
    this.target = null;
  }
}
