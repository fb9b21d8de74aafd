/*
 * Butterknife-style binding that finds the required adVideoView by id in the source view and
 * assigns it to the target activity at construction time. unbind clears that field and the stored
 * target.
 */
package com.ixronex.app.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.ad.AdVideoView;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
    protected T target;

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled below, a second call to unbind ends here with
        // IllegalStateException instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.adVideoView = null;

        this.target = null;
    }

    public TestActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.adVideoView = Utils.findRequiredViewAsType(source, R.id.adVideoView, "field 'adVideoView'", AdVideoView.class);
    }
}
