/*
 * Binds twelve views from a MineActivity layout into that activity's fields and later clears them.
 * The constructor finds each view by resource id under the given root view and casts it to its
 * field's type. unbind nulls the same twelve fields and then drops the target. The constructor
 * must run first, and unbind can run only once.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here means the bindings have already been
   * cleared.
   */
  protected T target;

  public MineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.relativeLayoutMineOrder = Utils.findRequiredViewAsType(source, R.id.relativeLayout_mine_order, "field 'relativeLayoutMineOrder'", RelativeLayout.class);
    target.relativeLayoutMineVip = Utils.findRequiredViewAsType(source, R.id.relativeLayout_mine_vip, "field 'relativeLayoutMineVip'", RelativeLayout.class);
    target.relativeLayoutMinePsd = Utils.findRequiredViewAsType(source, R.id.relativeLayout_mine_password, "field 'relativeLayoutMinePsd'", RelativeLayout.class);
    target.relativeLayoutMineAddress = Utils.findRequiredViewAsType(source, R.id.relativeLayout_mine_address, "field 'relativeLayoutMineAddress'", RelativeLayout.class);
    target.textViewVip = Utils.findRequiredViewAsType(source, R.id.textView_mine_vip, "field 'textViewVip'", TextView.class);
    target.textViewCoupon = Utils.findRequiredViewAsType(source, R.id.textView_mine_coupon, "field 'textViewCoupon'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.simpleDraweeViewUserHeaderImage = Utils.findRequiredViewAsType(source, R.id.imageview_user_header_iamge, "field 'simpleDraweeViewUserHeaderImage'", SimpleDraweeView.class);
    target.emojiconTextViewNickname = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'emojiconTextViewNickname'", TextView.class);
    target.viewFeedBack = Utils.findRequiredViewAsType(source, R.id.view_feed_back, "field 'viewFeedBack'", RelativeLayout.class);
    target.viewContact = Utils.findRequiredViewAsType(source, R.id.view_contact, "field 'viewContact'", RelativeLayout.class);
    target.buttonLogout = Utils.findRequiredViewAsType(source, R.id.button_logout, "field 'buttonLogout'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the activity no longer holds references to its views after
    // unbinding.
    target.relativeLayoutMineOrder = null;
    target.relativeLayoutMineVip = null;
    target.relativeLayoutMinePsd = null;
    target.relativeLayoutMineAddress = null;
    target.textViewVip = null;
    target.textViewCoupon = null;
    target.toolbar = null;
    target.simpleDraweeViewUserHeaderImage = null;
    target.emojiconTextViewNickname = null;
    target.viewFeedBack = null;
    target.viewContact = null;
    target.buttonLogout = null;

    // Clearing the target is what makes the null check above catch a repeated unbind.
    this.target = null;
  }
}
