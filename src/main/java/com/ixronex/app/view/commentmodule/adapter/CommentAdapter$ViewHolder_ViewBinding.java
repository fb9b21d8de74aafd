/*
 * Binds the view fields of a CommentAdapter.ViewHolder to views in its inflated item layout,
 * looking each one up by resource id inside source, and clears them again in unbind. The
 * constructor fills every field at once. unbind must come after it and can run only once, because
 * it also drops the target.
 */
package com.ixronex.app.view.commentmodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommentAdapter$ViewHolder_ViewBinding<T extends CommentAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets it to null, which is how a later call knows
   * the bindings are already gone.
   */
  protected T target;

  public CommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // It fails with the quoted field description if the id is absent or the view has another type,
    // so a layout missing any of these ids breaks at bind time.
    target.imageViewUserAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageViewUserAvatar'", ImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewCommentTime = Utils.findRequiredViewAsType(source, R.id.textView_comment_time, "field 'textViewCommentTime'", TextView.class);
    target.textViewCommentContent = Utils.findRequiredViewAsType(source, R.id.textView_comment_content, "field 'textViewCommentContent'", TextView.class);
    target.textViewGood = Utils.findRequiredViewAsType(source, R.id.textView_good, "field 'textViewGood'", TextView.class);
    target.textViewSecondCommentCount = Utils.findRequiredViewAsType(source, R.id.textView_2_comment_count, "field 'textViewSecondCommentCount'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.textViewShouqi = Utils.findRequiredViewAsType(source, R.id.textView_2_comment_shouqi, "field 'textViewShouqi'", TextView.class);
    target.textViewMore = Utils.findRequiredViewAsType(source, R.id.textView_2_more, "field 'textViewMore'", TextView.class);
    target.imageViewLike = Utils.findRequiredViewAsType(source, R.id.imageView_like, "field 'imageViewLike'", ImageView.class);
    target.textViewExpend = Utils.findRequiredViewAsType(source, R.id.textView_show_all_comment, "field 'textViewExpend'", TextView.class);
    // These last two fields are declared as plain View, so findRequiredView is used and no cast is
    // needed.
    target.shouqiUnderline = Utils.findRequiredView(source, R.id.view_shouqi_underline, "field 'shouqiUnderline'");
    target.linearLayoutComment = Utils.findRequiredView(source, R.id.linearLayout_comment, "field 'linearLayoutComment'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after the target was cleared, stops here instead of nulling
    // fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewUserAvatar = null;
    target.textViewUserName = null;
    target.textViewCommentTime = null;
    target.textViewCommentContent = null;
    target.textViewGood = null;
    target.textViewSecondCommentCount = null;
    target.recyclerview = null;
    target.textViewShouqi = null;
    target.textViewMore = null;
    target.imageViewLike = null;
    target.textViewExpend = null;
    target.shouqiUnderline = null;
    target.linearLayoutComment = null;

    // Clearing the reference last makes the guard above trip on any repeated call.
    this.target = null;
  }
}
