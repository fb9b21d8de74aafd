/*
 * Fills PwdDialog's six bound view fields from an inflated view and releases them again. The
 * constructor performs the binding and unbind undoes it, once only. Every lookup is required: if
 * an id is absent, or points to a view of another type, Utils throws an exception that names the
 * field.
 */
package com.ixronex.app.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class PwdDialog_ViewBinding<T extends PwdDialog> implements Unbinder {
    protected T target;

    @UiThread
    public PwdDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editTextPwd = Utils.findRequiredViewAsType(source, R.id.editText_pwd, "field 'editTextPwd'", EditText.class);
        target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.textView_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_phone_number_delete, "field 'ivDelete'", ImageView.class);
        target.linearLayoutNext = Utils.findRequiredViewAsType(source, R.id.linearLayout_next, "field 'linearLayoutNext'", LinearLayout.class);
        // viewBg is declared as a plain View, so it needs no typed lookup.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.editTextPwd = null;
        target.tvForgetPwd = null;
        target.ivDelete = null;
        target.linearLayoutNext = null;
        target.viewBg = null;

        // Dropping the reference stops this binding from keeping the dialog reachable.
        this.target = null;
    }
}
