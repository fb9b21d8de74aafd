/*
 * Binds and unbinds the three view fields of a follows-list row holder. The constructor looks up
 * each view by id in the row view and casts it to its widget type, and unbind nulls those fields
 * and drops the target. unbind may run only once, because a second call finds the target already
 * null and throws.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FollowsAdapter$ViewHolder_ViewBinding<T extends FollowsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FollowsAdapter$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here, and the quoted
    // field name appears in the error.
    target.imageviewUserAvatar = Utils.findRequiredViewAsType(view, R.id.imageview_user_avatar, "field 'imageviewUserAvatar'", SimpleDraweeView.class);
    target.textViewName = Utils.findRequiredViewAsType(view, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewFollow = Utils.findRequiredViewAsType(view, R.id.textview_follow, "field 'textViewFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageviewUserAvatar = null;
    target.textViewName = null;
    target.textViewFollow = null;

    this.target = null;
  }
}
