/*
 * Fills the seven view fields of the small-card holder, including its tag flow layout, from an
 * inflated item view and clears them on unbind. Each view is looked up by id inside source and
 * cast to the field's type, so a missing id or a wrong widget class fails during binding. After
 * unbind the holder reference is dropped, so a second unbind is an error.
 */
package com.ixronex.app.view.common.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommonSmallAdapterDelegate$CommonViewHolder_ViewBinding<T extends CommonSmallAdapterDelegate.CommonViewHolder> implements Unbinder {
  protected T target;

  public CommonSmallAdapterDelegate$CommonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageviewCover = Utils.findRequiredViewAsType(source, R.id.imageview_cover, "field 'imageviewCover'", SimpleDraweeView.class);
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.flowlayoutTags = Utils.findRequiredViewAsType(source, R.id.flowlayout_tags, "field 'flowlayoutTags'", TagFlowLayout.class);
    // textViewViewCnt is taken from the textView_collection_number id, which is the same id the
    // big card uses for its collection count.
    target.textViewViewCnt = Utils.findRequiredViewAsType(source, R.id.textView_collection_number, "field 'textViewViewCnt'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textViewDate'", TextView.class);
    target.textViewCommentNumber = Utils.findRequiredViewAsType(source, R.id.textView_comment_number, "field 'textViewCommentNumber'", TextView.class);
    target.imageViewMovieStart = Utils.findRequiredViewAsType(source, R.id.imageView_movie_start, "field 'imageViewMovieStart'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when an earlier unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageviewCover = null;
    target.textviewTitle = null;
    target.flowlayoutTags = null;
    target.textViewViewCnt = null;
    target.textViewDate = null;
    target.textViewCommentNumber = null;
    target.imageViewMovieStart = null;

    this.target = null;
  }
}
