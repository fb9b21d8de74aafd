/*
 * Binds SearchCinemaActivity's eight widget fields to views in the inflated layout and clears them
 * again on unbind. The constructor fills every field at once, so the activity's initViews can use
 * them right after ButterKnife.bind.
 */
package com.ixronex.app.view.moviemodule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.MyPtrFrameLayout.MyPtrFrameLayout;
import com.ixronex.app.widget.myXRecyclerView;

public class SearchCinemaActivity_ViewBinding<T extends SearchCinemaActivity> implements Unbinder {

    protected T target;

    /**
     * Each lookup throws if its id is missing or has a different view type, so a layout change
     * that drops any of these views fails at bind time, not later with a null field.
     */
    public SearchCinemaActivity_ViewBinding(T target, View view) {
        this.target = target;
        target.imageViewBack = Utils.findRequiredViewAsType(view,R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        target.textViewSearch = Utils.findRequiredViewAsType(view, R.id.textView_search, "field 'textViewSearch'", TextView.class);
        target.imageViewDelete = Utils.findRequiredViewAsType(view,R.id.imageView_delete,"field 'imageViewDelete'", ImageView.class);
        target.editText = Utils.findRequiredViewAsType(view,R.id.editText_content,"field 'editText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view,R.id.mRecyclerview, "field 'mRecyclerView'", myXRecyclerView.class);
        target.layPtrFrame = Utils.findRequiredViewAsType(view, R.id.ptrFrameLayout, "field 'layPtrFrame'", MyPtrFrameLayout.class);
        target.textViewEmpty = Utils.findRequiredViewAsType(view,R.id.textView_empty,"field 'textViewEmpty'", TextView.class);
        target.imageViewLogo = Utils.findRequiredViewAsType(view,R.id.imageView_logo,"field 'imageViewLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After unbind the activity's fields are null, so any delayed runnable or listener that
        // touches them later would hit a null field.
        target.imageViewBack = null;
        target.textViewSearch = null;
        target.imageViewDelete = null;
        target.editText = null;
        target.mRecyclerView = null;
        target.layPtrFrame = null;
        target.textViewEmpty = null;
        target.imageViewLogo = null;
        this.target = null;
    }

}
