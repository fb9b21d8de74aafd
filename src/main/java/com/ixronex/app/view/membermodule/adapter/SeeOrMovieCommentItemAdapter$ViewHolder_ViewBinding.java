/*
 * Binds each view field of a comment-row holder to its view in the row layout, and clears those
 * fields again. The constructor looks up each id in the given source view and stores the typed
 * result in the holder. unbind nulls the same fields and then drops its own reference to the
 * holder, so a second unbind call throws.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SeeOrMovieCommentItemAdapter$ViewHolder_ViewBinding<T extends SeeOrMovieCommentItemAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  public SeeOrMovieCommentItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the source view lacks the id or holds a view of another type,
    // the lookup fails here, with the quoted field name in the error, rather than leaving a null
    // field.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_seeormoviecomment, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_seeormoviecomment_title, "field 'textViewTitle'", TextView.class);
    target.textViewDirector = Utils.findRequiredViewAsType(source, R.id.textView_seeormoviecomment_director, "field 'textViewDirector'", TextView.class);
    target.textViewActor = Utils.findRequiredViewAsType(source, R.id.textView_seeormoviecomment_actor, "field 'textViewActor'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_seeormoviecomment, "field 'ratingBar'", RatingBar.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_seeormoviecomment_date, "field 'textViewDate'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_seeormoviecomment_content, "field 'textViewContent'", TextView.class);
    target.textViewAll = Utils.findRequiredViewAsType(source, R.id.textView_all, "field 'textViewAll'", TextView.class);
    target.textViewCommentcnt = Utils.findRequiredViewAsType(source, R.id.textView_commentcnt, "field 'textViewCommentcnt'", TextView.class);
    target.textViewVotecnt = Utils.findRequiredViewAsType(source, R.id.textView_votecnt, "field 'textViewVotecnt'", TextView.class);
    target.textViewContentNone = Utils.findRequiredViewAsType(source, R.id.textView_contentnone, "field 'textViewContentNone'", TextView.class);
    // The button field is looked up and typed as a TextView, matching its declaration in the
    // holder.
    target.buttonContentNone = Utils.findRequiredViewAsType(source, R.id.button_contentnone, "field 'buttonContentNone'", TextView.class);
    target.relativeLayoutVoteAndComment = Utils.findRequiredViewAsType(source, R.id.relativeLayout_voteandcomment, "field 'relativeLayoutVoteAndComment'", RelativeLayout.class);
    target.imageViewVote = Utils.findRequiredViewAsType(source, R.id.imageView_vote, "field 'imageViewVote'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared only at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the holder's references to the views, so the views are not kept
    // alive through it.
    target.simpleDraweeView = null;
    target.textViewTitle = null;
    target.textViewDirector = null;
    target.textViewActor = null;
    target.ratingBar = null;
    target.textViewDate = null;
    target.textViewContent = null;
    target.textViewAll = null;
    target.textViewCommentcnt = null;
    target.textViewVotecnt = null;
    target.textViewContentNone = null;
    target.buttonContentNone = null;
    target.relativeLayoutVoteAndComment = null;
    target.imageViewVote = null;

    // Set last, so the guard above rejects any later call.
    this.target = null;
  }
}
