/*
 * Attaches the five view fields of a SystemMsgItemAdapter.ViewHolder to views found by id under a
 * root view, and clears them in unbind. After unbind the binding is spent, and a second call
 * throws.
 */
package com.ixronex.app.view.messagemodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.MySwipeMenuLayout;

public class SystemMsgItemAdapter$ViewHolder_ViewBinding<T extends SystemMsgItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SystemMsgItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required; a missing id or a mismatched view type fails the constructor, and
    // the quoted field name appears in that error.
    target.textviewSysSmgTime = Utils.findRequiredViewAsType(source, R.id.text_view_sys_smg_time, "field 'textviewSysSmgTime'", TextView.class);
    target.textviewSysName = Utils.findRequiredViewAsType(source, R.id.textview_sys_name, "field 'textviewSysName'", TextView.class);
    target.imageviewUser = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageviewUser'", ImageView.class);
    target.textviewSysMsg = Utils.findRequiredViewAsType(source, R.id.textview_sys_msg, "field 'textviewSysMsg'", TextView.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", MySwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textviewSysSmgTime = null;
    target.textviewSysName = null;
    target.imageviewUser = null;
    target.textviewSysMsg = null;
    target.swipeMenuLayout = null;

    // Clearing the reference releases the holder and marks this binding as used.
    this.target = null;
  }
}
