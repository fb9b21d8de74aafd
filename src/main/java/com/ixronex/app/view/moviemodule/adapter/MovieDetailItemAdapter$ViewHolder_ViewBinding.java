/*
 * Connects MovieDetailItemAdapter.ViewHolder's view fields to the views of one inflated comment
 * row, and later releases them. The constructor looks up each view by id under source with
 * ButterKnife's Utils.findRequiredViewAsType, which throws if an id is absent or the view has
 * another type. The quoted string names the field in that error. unbind reverses the work by
 * nulling every field and then its own target, so a second unbind call fails.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MovieDetailItemAdapter$ViewHolder_ViewBinding<T extends MovieDetailItemAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    protected T target;

    public MovieDetailItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches only under source, so every id must exist inside the row layout the
        // holder was built from.
        target.simpleDraweeViewHeadpic = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_headpic, "field 'simpleDraweeViewHeadpic'", SimpleDraweeView.class);
        target.textViewNickname = Utils.findRequiredViewAsType(source, R.id.textView_mc_nickname, "field 'textViewNickname'", TextView.class);
        target.textViewComment = Utils.findRequiredViewAsType(source, R.id.textView_mc_comment, "field 'textViewComment'", TextView.class);
        target.textViewAddtime = Utils.findRequiredViewAsType(source, R.id.textView_mc_addtime, "field 'textViewAddtime'", TextView.class);
        target.textViewCommentcnt = Utils.findRequiredViewAsType(source, R.id.textView_mc_commentcnt, "field 'textViewCommentcnt'", TextView.class);
        target.textViewVotecnt = Utils.findRequiredViewAsType(source, R.id.textView_mc_votecnt, "field 'textViewVotecnt'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_mc, "field 'ratingBar'", RatingBar.class);
        target.linearLayoutComment = Utils.findRequiredViewAsType(source, R.id.linearLayout_mc_comment, "field 'linearLayoutComment'", LinearLayout.class);
        target.linearLayoutVote = Utils.findRequiredViewAsType(source, R.id.linearLayout_mc_vote, "field 'linearLayoutVote'", LinearLayout.class);
        target.linearLayoutInfo = Utils.findRequiredViewAsType(source, R.id.linearLayout_info, "field 'linearLayoutInfo'", LinearLayout.class);
        target.imageViewVote = Utils.findRequiredViewAsType(source, R.id.imageView_vote, "field 'imageViewVote'", ImageView.class);
        target.relativeLayoutNet = Utils.findRequiredViewAsType(source, R.id.relativeLayout_net, "field 'relativeLayoutNet'", RelativeLayout.class);
        // The source-type label is bound as well, although only rows with a non-empty source type
        // make it visible.
        target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_mc_sourcetype, "field 'textViewType'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a double release with an IllegalStateException that carries this message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the holder's references to the row's views so they are no longer reachable through
        // it.
        target.simpleDraweeViewHeadpic = null;
        target.textViewNickname = null;
        target.textViewComment = null;
        target.textViewAddtime = null;
        target.textViewCommentcnt = null;
        target.textViewVotecnt = null;
        target.ratingBar = null;
        target.linearLayoutComment = null;
        target.linearLayoutVote = null;
        target.linearLayoutInfo = null;
        target.imageViewVote = null;
        target.relativeLayoutNet = null;
        target.textViewType = null;

        // Cleared after the fields, so the guard above fires on any later call.
        this.target = null;
    }
}
