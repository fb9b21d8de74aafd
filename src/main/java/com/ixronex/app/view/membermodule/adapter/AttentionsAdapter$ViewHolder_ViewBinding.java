/*
 * ButterKnife view binding for AttentionsAdapter.ViewHolder. The constructor looks up each row
 * view by id in the inflated item and stores it in the holder's fields. unbind clears those fields
 * and the target, so a second unbind throws.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AttentionsAdapter$ViewHolder_ViewBinding<T extends AttentionsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AttentionsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so item_view_fans must contain all five ids.
    target.imageviewUserAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageviewUserAvatar'", SimpleDraweeView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_fans_name, "field 'textViewName'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.redDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'redDot'");
    target.lineAttionOrFans = Utils.findRequiredViewAsType(source, R.id.linearLayout_attion_fans, "field 'lineAttionOrFans'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageviewUserAvatar = null;
    target.textViewName = null;
    target.textViewTitle = null;
    target.redDot = null;
    target.lineAttionOrFans = null;

    this.target = null;
  }
}
