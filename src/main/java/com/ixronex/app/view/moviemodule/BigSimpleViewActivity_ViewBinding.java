/*
 * Links the three view fields of BigSimpleViewActivity to views in a given root by resource id,
 * and clears them again. The constructor uses findRequiredViewAsType, which fails if a view is
 * missing or of the wrong type. unbind nulls those fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.ixronex.app.view.moviemodule;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BigSimpleViewActivity_ViewBinding<T extends BigSimpleViewActivity> implements Unbinder {
  /**
   * A null value marks the bindings as already cleared.
   */
  protected T target;

  public BigSimpleViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeViewBig = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_big, "field 'simpleDraweeViewBig'", SimpleDraweeView.class);
    target.imageViewSave = Utils.findRequiredViewAsType(source, R.id.imageView_save, "field 'imageViewSave'", ImageView.class);
    target.imageViewShare = Utils.findRequiredViewAsType(source, R.id.imageView_share, "field 'imageViewShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeViewBig = null;
    target.imageViewSave = null;
    target.imageViewShare = null;

    this.target = null;
  }
}
