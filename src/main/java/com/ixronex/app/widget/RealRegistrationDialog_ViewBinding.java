/*
 * Fills RealRegistrationDialog's textView and tvAgree from the inflated view and clears them again
 * in unbind. Both lookups are required, so a missing id or a wrong view type throws with the field
 * named. A second unbind throws IllegalStateException.
 */
package com.ixronex.app.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class RealRegistrationDialog_ViewBinding<T extends RealRegistrationDialog> implements Unbinder {
    protected T target;

    @UiThread
    public RealRegistrationDialog_ViewBinding(T target, View source) {
        this.target = target;
        target.textView=Utils.findRequiredViewAsType(source, R.id.textview_msg, "field 'textView'", TextView.class);
        target.tvAgree=Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);

    }
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textView = null;
        target.tvAgree=null;
        // Nulling target is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
