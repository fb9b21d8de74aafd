/*
 * Looks up the seven child views of one like row by resource id and stores each in the matching
 * field of a LikeItemAdapter.ViewHolder, then clears them again on unbind. The constructor does
 * every lookup at once. unbind nulls each field and then drops its own reference to the holder, so
 * calling unbind a second time throws IllegalStateException.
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

public class LikeItemAdapter$ViewHolder_ViewBinding<T extends LikeItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LikeItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing from
    // the layout or the view has another type, so item_view_like must contain all seven ids.
    target.textviewComment = Utils.findRequiredViewAsType(source, R.id.textview_comment, "field 'textviewComment'", TextView.class);
    target.textviewCommentDate = Utils.findRequiredViewAsType(source, R.id.textview_comment_date, "field 'textviewCommentDate'", TextView.class);
    target.imageviewUser = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageviewUser'", ImageView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textView_user_name, "field 'textViewUserName'", TextView.class);
    target.textViewLikeTime = Utils.findRequiredViewAsType(source, R.id.textView_like_time, "field 'textViewLikeTime'", TextView.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", MySwipeMenuLayout.class);
    target.linearLayoutLike = Utils.findRequiredViewAsType(source, R.id.linearLayout_like, "field 'linearLayoutLike'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textviewComment = null;
    target.textviewCommentDate = null;
    target.imageviewUser = null;
    target.textViewUserName = null;
    target.textViewLikeTime = null;
    target.swipeMenuLayout = null;
    target.linearLayoutLike = null;

    // Clearing target last is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
