/*
 * Binds a reply row's seven views to the matching fields of a SecondCommentAdapter.ViewHolder, and
 * later clears them. The constructor fills the fields from the row view, and unbind() sets each
 * field to null. A binding can be unbound once only.
 */
package com.ixronex.app.view.commentmodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class SecondCommentAdapter$ViewHolder_ViewBinding<T extends SecondCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SecondCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the row view by id and checks the view's type. A missing or mistyped
    // view fails here, and the quoted field name goes into the error message.
    target.imageViewUserAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageViewUserAvatar'", ImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewCommentTime = Utils.findRequiredViewAsType(source, R.id.textView_comment_time, "field 'textViewCommentTime'", TextView.class);
    target.textViewCommentContent = Utils.findRequiredViewAsType(source, R.id.textView_comment_content, "field 'textViewCommentContent'", TextView.class);
    target.textViewGood = Utils.findRequiredViewAsType(source, R.id.textView_good, "field 'textViewGood'", TextView.class);
    target.imageViewLike = Utils.findRequiredViewAsType(source, R.id.imageView_like, "field 'imageViewLike'", ImageView.class);
    // This row is fetched without a type check because the holder's field is a plain View.
    target.linearLayoutComment = Utils.findRequiredView(source, R.id.linearLayout_comment, "field 'linearLayoutComment'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as used, so a second unbind() throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewUserAvatar = null;
    target.textViewUserName = null;
    target.textViewCommentTime = null;
    target.textViewCommentContent = null;
    target.textViewGood = null;
    target.imageViewLike = null;
    target.linearLayoutComment = null;

    this.target = null;
  }
}
