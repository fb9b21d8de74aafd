/*
 * ButterKnife binding for BrandTypeAdapter.ViewHolder. It stores the required sdv_brand view in
 * the holder, and unbind clears it once; a second unbind throws.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BrandTypeAdapter$ViewHolder_ViewBinding<T extends BrandTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BrandTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.sdv_brand, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;

    this.target = null;
  }
}
