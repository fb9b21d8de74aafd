/*
 * Fills the seven view fields of the big-card holder from an inflated item view and clears them
 * again on unbind. The constructor looks up each view by id inside source and casts it to the
 * field's type, so the layout must contain every id with a matching widget class. unbind nulls the
 * same fields and drops the holder reference, so it can succeed only once per binding.
 */
package com.ixronex.app.view.common.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommonBigAdapterDelegate$CommonViewHolder_ViewBinding<T extends CommonBigAdapterDelegate.CommonViewHolder> implements Unbinder {
  protected T target;

  public CommonBigAdapterDelegate$CommonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted field name goes into that error message.
    target.imageviewCover = Utils.findRequiredViewAsType(source, R.id.imageview_cover, "field 'imageviewCover'", SimpleDraweeView.class);
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.textviewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'textviewSubtitle'", TextView.class);
    target.textViewCollectionNumber = Utils.findRequiredViewAsType(source, R.id.textView_collection_number, "field 'textViewCollectionNumber'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textViewDate'", TextView.class);
    target.textViewCommentNumber = Utils.findRequiredViewAsType(source, R.id.textView_comment_number, "field 'textViewCommentNumber'", TextView.class);
    target.imageViewMovieStart = Utils.findRequiredViewAsType(source, R.id.imageView_movie_start, "field 'imageViewMovieStart'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call after the bindings were cleared fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageviewCover = null;
    target.textviewTitle = null;
    target.textviewSubtitle = null;
    target.textViewCollectionNumber = null;
    target.textViewDate = null;
    target.textViewCommentNumber = null;
    target.imageViewMovieStart = null;

    this.target = null;
  }
}
