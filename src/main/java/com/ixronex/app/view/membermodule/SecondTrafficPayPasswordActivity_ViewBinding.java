/*
 * Assigns the six view fields of the pay password activity from views looked up by id in a source
 * view, and clears them again. The constructor fills each field with a required lookup, which
 * throws if the id is absent or the view has another type. unbind nulls every field and the stored
 * target, so a second unbind fails.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class SecondTrafficPayPasswordActivity_ViewBinding<T extends SecondTrafficPayPasswordActivity> implements Unbinder {
  /**
   * This stays set only until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  public SecondTrafficPayPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.editTextPwd = Utils.findRequiredViewAsType(source, R.id.editText_pwd, "field 'editTextPwd'", EditText.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.textView_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_phone_number_delete, "field 'ivDelete'", ImageView.class);
    target.linearLayoutNext = Utils.findRequiredViewAsType(source, R.id.linearLayout_next, "field 'linearLayoutNext'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call stops here instead of touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.viewBg = null;
    target.editTextPwd = null;
    target.tvForgetPwd = null;
    target.ivDelete = null;
    target.linearLayoutNext = null;

    this.target = null;
  }
}
