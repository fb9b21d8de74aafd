/*
 * Connects the five views of one address row to the fields of SelectAddressItemAdapter.ViewHolder,
 * and nulls them on unbind. The view holder builds one of these per row, so each row owns its own
 * binder.
 */
package com.ixronex.app.view.showmodule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class SelectAddressItemAdapter$ViewHolder_ViewBinding<T extends SelectAddressItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws, quoting the field name, if the row layout lacks the id or holds
   * another view class there. For example, imageView_default must be an ImageView.
   */
  public SelectAddressItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.viewAddress = Utils.findRequiredViewAsType(source, R.id.view_user_express_address, "field 'viewAddress'", RelativeLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.imageView_edit, "field 'ivEdit'", ImageView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.imageView_default, "field 'ivDefault'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserInfo = null;
    target.tvUserAddress = null;
    target.viewAddress = null;
    target.ivEdit = null;
    target.ivDefault = null;

    this.target = null;
  }
}
