/*
 * Connects MyUserInfoActivity's view fields to the views in a layout and later clears them,
 * following Butter Knife's binding contract. The constructor looks up each view by id in source
 * and casts it to the field's type. unbind nulls every field and then the stored target, so the
 * activity keeps no view references afterwards.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class MyUserInfoActivity_ViewBinding<T extends MyUserInfoActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  protected T target;

  public MyUserInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewSetHeadpic = Utils.findRequiredViewAsType(source, R.id.view_set_headpic, "field 'viewSetHeadpic'", RelativeLayout.class);
    target.viewSetUserbg = Utils.findRequiredViewAsType(source, R.id.view_set_user_bg, "field 'viewSetUserbg'", RelativeLayout.class);
    target.viewSetUserNickname = Utils.findRequiredViewAsType(source, R.id.view_set_user_nickname, "field 'viewSetUserNickname'", RelativeLayout.class);
    target.viewSetUserSex = Utils.findRequiredViewAsType(source, R.id.view_set_user_sex, "field 'viewSetUserSex'", RelativeLayout.class);
    target.viewSetBirth = Utils.findRequiredViewAsType(source, R.id.view_set_user_birth, "field 'viewSetBirth'", RelativeLayout.class);
    target.viewSetArea = Utils.findRequiredViewAsType(source, R.id.view_set_user_area, "field 'viewSetArea'", RelativeLayout.class);
    target.viewSetHobby = Utils.findRequiredViewAsType(source, R.id.view_set_user_movie_hobby, "field 'viewSetHobby'", RelativeLayout.class);
    // The layout must declare this id as an EmojiconTextView, or the typed lookup fails.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.textView_nickname, "field 'tvNickname'", EmojiconTextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.textview_gender, "field 'tvGender'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.textview_area, "field 'tvArea'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.textview_hobby, "field 'tvHobby'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.textview_birth, "field 'tvBirth'", TextView.class);
    // The avatar must be a SimpleDraweeView in the layout for this lookup to succeed.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'headImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is nulled so the activity no longer holds views once the bindings are released.
    target.toolbar = null;
    target.viewSetHeadpic = null;
    target.viewSetUserbg = null;
    target.viewSetUserNickname = null;
    target.viewSetUserSex = null;
    target.viewSetBirth = null;
    target.viewSetArea = null;
    target.viewSetHobby = null;
    target.tvNickname = null;
    target.tvGender = null;
    target.tvArea = null;
    target.tvHobby = null;
    target.tvBirth = null;
    target.headImg = null;

    // Cleared last, so any later unbind call hits the check above.
    this.target = null;
  }
}
