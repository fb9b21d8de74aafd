/*
 * Binds the six view fields of a BocomCodeActivity to views found under a source view, and clears
 * them again. The constructor looks up each field by its resource id and expected class through
 * ButterKnife's Utils, passing the field's name for error messages. unbind nulls every field and
 * the stored target.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class BocomCodeActivity_ViewBinding<T extends BocomCodeActivity> implements Unbinder {
  protected T target;

  public BocomCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewCardNum = Utils.findRequiredViewAsType(source, R.id.textView_cardnum, "field 'textViewCardNum'", TextView.class);
    target.textViewSend = Utils.findRequiredViewAsType(source, R.id.textView_send, "field 'textViewSend'", TextView.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editText_code, "field 'editTextCode'", EditText.class);
    target.linearLayoutNext = Utils.findRequiredViewAsType(source, R.id.linearLayout_next, "field 'linearLayoutNext'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.textViewPrice = null;
    target.textViewCardNum = null;
    target.textViewSend = null;
    target.editTextCode = null;
    target.linearLayoutNext = null;

    this.target = null;
  }
}
