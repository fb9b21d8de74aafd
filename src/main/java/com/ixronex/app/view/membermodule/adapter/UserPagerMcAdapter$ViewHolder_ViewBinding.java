/*
 * Connects a UserPagerMcAdapter.ViewHolder to the views of one inflated row and later releases
 * them. The constructor looks up each view in the source row by resource id and stores it in the
 * matching holder field. unbind clears the same fields and then its own target, so it can succeed
 * only once per binding.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the holder whose fields it fills, and the type bound lets it serve the holder class or a
 * subclass.
 */
public class UserPagerMcAdapter$ViewHolder_ViewBinding<T extends UserPagerMcAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public UserPagerMcAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class fails right away, with
        // the quoted field name in the error, instead of leaving a null field for the bind code to
        // hit.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_mc, "field 'ratingBar'", RatingBar.class);
        target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.textView_mc_point, "field 'textViewPoint'", TextView.class);
        target.textViewComment = Utils.findRequiredViewAsType(source, R.id.textView_mc_comment, "field 'textViewComment'", TextView.class);
        target.textViewAddtime = Utils.findRequiredViewAsType(source, R.id.textView_mc_addtime, "field 'textViewAddtime'", TextView.class);
        target.textViewCommentcnt = Utils.findRequiredViewAsType(source, R.id.textView_mc_commentcnt, "field 'textViewCommentcnt'", TextView.class);
        target.textViewVotecnt = Utils.findRequiredViewAsType(source, R.id.textView_mc_votecnt, "field 'textViewVotecnt'", TextView.class);
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_movie, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_mc_title, "field 'textViewTitle'", TextView.class);
        target.textViewDirector = Utils.findRequiredViewAsType(source, R.id.textView_mc_director, "field 'textViewDirector'", TextView.class);
        target.textViewActor = Utils.findRequiredViewAsType(source, R.id.textView_mc_actor, "field 'textViewActor'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_userpager, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the holder's references to the row views.
        target.ratingBar = null;
        target.textViewPoint = null;
        target.textViewComment = null;
        target.textViewAddtime = null;
        target.textViewCommentcnt = null;
        target.textViewVotecnt = null;
        target.simpleDraweeView = null;
        target.textViewTitle = null;
        target.textViewDirector = null;
        target.textViewActor = null;
        target.relativeLayout = null;

        this.target = null;
    }
}
