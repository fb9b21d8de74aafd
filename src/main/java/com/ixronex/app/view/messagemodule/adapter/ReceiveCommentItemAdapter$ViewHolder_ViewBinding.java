/*
 * Attaches the eight view fields of a ReceiveCommentItemAdapter.ViewHolder to views looked up by
 * resource id under a given root view, and detaches them again. The constructor fills every field
 * at once. unbind nulls the same fields and drops the target, so it can run only once per binding.
 */
package com.ixronex.app.view.messagemodule.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.MySwipeMenuLayout;

public class ReceiveCommentItemAdapter$ViewHolder_ViewBinding<T extends ReceiveCommentItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ReceiveCommentItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of a different type makes the constructor
    // fail, and the quoted field name is used in that error message.
    target.textviewMyComment = Utils.findRequiredViewAsType(source, R.id.textview_my_comment, "field 'textviewMyComment'", TextView.class);
    target.textviewCommentDate = Utils.findRequiredViewAsType(source, R.id.textview_comment_date, "field 'textviewCommentDate'", TextView.class);
    target.imageviewUser = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageviewUser'", ImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textview_user_name, "field 'textViewUserName'", TextView.class);
    target.textviewReplyComment = Utils.findRequiredViewAsType(source, R.id.textview_reply_comment, "field 'textviewReplyComment'", TextView.class);
    target.buttonReply = Utils.findRequiredViewAsType(source, R.id.button_reply, "field 'buttonReply'", Button.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", MySwipeMenuLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_commentfragment, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textviewMyComment = null;
    target.textviewCommentDate = null;
    target.imageviewUser = null;
    target.textViewUserName = null;
    target.textviewReplyComment = null;
    target.buttonReply = null;
    target.swipeMenuLayout = null;
    target.linearLayout = null;

    // Dropping the reference lets the holder be released and marks this binding as spent.
    this.target = null;
  }
}
