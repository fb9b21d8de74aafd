/*
 * Binds the views of a BOCSignedActivity layout into that activity's fields and clears them again.
 * The constructor looks up each view by resource id inside the given source view and casts it to
 * the field's type; if a view is missing or has the wrong type, the lookup throws, and the quoted
 * field name appears in the message. unbind nulls every field the constructor set and then drops
 * its own target reference, so calling unbind a second time throws IllegalStateException.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class BOCSignedActivity_ViewBinding<T extends BOCSignedActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; set to null at the end of unbind, which marks this
   * binding as used up.
   */
  protected T target;

  public BOCSignedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'tvEffectiveTime'", TextView.class);
    target.etPersonalId = Utils.findRequiredViewAsType(source, R.id.editText_personal_id, "field 'etPersonalId'", EditText.class);
    target.ivPersonalIdDelete = Utils.findRequiredViewAsType(source, R.id.iv_personal_id_delete, "field 'ivPersonalIdDelete'", ImageView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editText_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.ivPhoneNumberDelete = Utils.findRequiredViewAsType(source, R.id.iv_phone_number_delete, "field 'ivPhoneNumberDelete'", ImageView.class);
    target.tvSingedNumber = Utils.findRequiredViewAsType(source, R.id.textView_singed_number, "field 'tvSingedNumber'", TextView.class);
    target.etSingedNumber = Utils.findRequiredViewAsType(source, R.id.editText_singed_number, "field 'etSingedNumber'", EditText.class);
    target.ivAllow = Utils.findRequiredViewAsType(source, R.id.iv_allow, "field 'ivAllow'", ImageView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.textView_agreement, "field 'tvAgreement'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.textView_sure, "field 'tvSure'", TextView.class);
    // The layout id and the field name differ here; the quoted field name is only used in the
    // error text when the view is missing.
    target.linearLayoutCheck = Utils.findRequiredViewAsType(source, R.id.buttom_containter, "field 'linearLayoutCheck'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target reference has already been cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.scrollView = null;
    target.tvCardNumber = null;
    target.tvEffectiveTime = null;
    target.etPersonalId = null;
    target.ivPersonalIdDelete = null;
    target.etPhoneNumber = null;
    target.ivPhoneNumberDelete = null;
    target.tvSingedNumber = null;
    target.etSingedNumber = null;
    target.ivAllow = null;
    target.tvAgreement = null;
    target.tvSure = null;
    target.linearLayoutCheck = null;

    // Dropping the reference lets the activity be collected even if this binder object is still
    // held somewhere.
    this.target = null;
  }
}
