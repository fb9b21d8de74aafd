/*
 * Resolves the seven child views of one row in the user's own comment list and assigns them to a
 * MyCommentItemAdapter.ViewHolder, then releases them on unbind. All lookups run once, in the
 * constructor. unbind sets each field to null and then forgets the holder, so a repeated unbind
 * throws IllegalStateException.
 */
package com.ixronex.app.view.messagemodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.MySwipeMenuLayout;

public class MyCommentItemAdapter$ViewHolder_ViewBinding<T extends MyCommentItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyCommentItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if item_view_my_comment lacks the id or holds a view
    // of a different type. textview_comment_date and textView_comment are separate ids, told apart
    // only by case.
    target.textviewMyComment = Utils.findRequiredViewAsType(source, R.id.textview_my_comment, "field 'textviewMyComment'", TextView.class);
    target.textviewCommentDate = Utils.findRequiredViewAsType(source, R.id.textview_comment_date, "field 'textviewCommentDate'", TextView.class);
    target.imageviewUser = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageviewUser'", ImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewComment = Utils.findRequiredViewAsType(source, R.id.textView_comment, "field 'textViewComment'", TextView.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", MySwipeMenuLayout.class);
    target.linearLayoutMyComment = Utils.findRequiredViewAsType(source, R.id.linearLayout_mycomment, "field 'linearLayoutMyComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textviewMyComment = null;
    target.textviewCommentDate = null;
    target.imageviewUser = null;
    target.textViewUserName = null;
    target.textViewComment = null;
    target.swipeMenuLayout = null;
    target.linearLayoutMyComment = null;

    // Nulling target after the fields is what lets the check at the top reject a second call.
    this.target = null;
  }
}
