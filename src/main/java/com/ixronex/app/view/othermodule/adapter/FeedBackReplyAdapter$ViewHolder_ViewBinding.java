/*
 * Binds the reply time and reply text views of a feedback reply row by id, throwing with the field
 * name when a view is missing or mistyped. unbind nulls both fields and the target, so calling it
 * twice throws IllegalStateException.
 */
package com.ixronex.app.view.othermodule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class FeedBackReplyAdapter$ViewHolder_ViewBinding<T extends FeedBackReplyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FeedBackReplyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textViewReplyTime = Utils.findRequiredViewAsType(source, R.id.textView_replytime_feedbackdetail, "field 'textViewReplyTime'", TextView.class);
    target.textViewReply = Utils.findRequiredViewAsType(source, R.id.textView_reply_feedbackdetail, "field 'textViewReply'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewReplyTime = null;
    target.textViewReply = null;

    this.target = null;
  }
}
