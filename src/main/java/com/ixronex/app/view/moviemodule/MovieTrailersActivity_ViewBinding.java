/*
 * Binds MovieTrailersActivity's toolbar and trailer list fields to views in the inflated layout,
 * and clears them again on unbind.
 */
package com.ixronex.app.view.moviemodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class MovieTrailersActivity_ViewBinding<T extends MovieTrailersActivity> implements Unbinder {

    protected T target;

    public MovieTrailersActivity_ViewBinding(T target, View view) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or has another view type, so a
        // layout without these views fails at bind time.
        target.toolbar = Utils.findRequiredViewAsType(view,R.id.tb_toolbar, "field 'toolbar'", Toolbar.class);
        target.rlvTrailers = Utils.findRequiredViewAsType(view,R.id.rlv_trailers,"field 'rlvTrailers'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.rlvTrailers = null;
        this.target = null;
    }

}
