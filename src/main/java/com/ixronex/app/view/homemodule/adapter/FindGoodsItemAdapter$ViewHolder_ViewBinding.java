/*
 * Binds a FindGoodsItemAdapter row with Butter Knife. The constructor looks up the picture and the
 * logo container by id in the row view, and a missing view or a view of another type makes that
 * lookup throw. unbind nulls both fields and may run only once.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FindGoodsItemAdapter$ViewHolder_ViewBinding<T extends FindGoodsItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FindGoodsItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.llLogo = null;

    this.target = null;
  }
}
