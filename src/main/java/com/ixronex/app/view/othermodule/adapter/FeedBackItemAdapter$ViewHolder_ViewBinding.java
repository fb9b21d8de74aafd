/*
 * Binds the four views of a feedback row holder by id and clears them again. The constructor looks
 * each id up in the row view and fails with a message naming the field if it is absent or of
 * another type; unbind nulls the four fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.ixronex.app.view.othermodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class FeedBackItemAdapter$ViewHolder_ViewBinding<T extends FeedBackItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Lookups run in field order; the first missing view stops the binding with an exception.
   */
  public FeedBackItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.imageViewStatus = Utils.findRequiredViewAsType(source, R.id.imageView_status, "field 'imageViewStatus'", ImageView.class);
    target.textViewId = Utils.findRequiredViewAsType(source, R.id.textView_id, "field 'textViewId'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this guard rejects any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewContent = null;
    target.textViewTime = null;
    target.imageViewStatus = null;
    target.textViewId = null;

    this.target = null;
  }
}
