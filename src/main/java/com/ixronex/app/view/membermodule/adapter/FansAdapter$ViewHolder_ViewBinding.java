/*
 * Finds the five views of a FansAdapter row by layout id and stores them on the holder, casting
 * four of them to their declared widget types; unbind nulls all five fields and the stored target.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FansAdapter$ViewHolder_ViewBinding<T extends FansAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FansAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageviewUserAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageviewUserAvatar'", SimpleDraweeView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_fans_name, "field 'textViewName'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    // redDot is taken without a cast, matching the holder's plain View field.
    target.redDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'redDot'");
    target.lineAttionOrFans = Utils.findRequiredViewAsType(source, R.id.linearLayout_attion_fans, "field 'lineAttionOrFans'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageviewUserAvatar = null;
    target.textViewName = null;
    target.textViewTitle = null;
    target.redDot = null;
    target.lineAttionOrFans = null;

    this.target = null;
  }
}
