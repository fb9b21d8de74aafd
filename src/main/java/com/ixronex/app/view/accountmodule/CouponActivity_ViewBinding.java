/*
 * Binds CouponActivity's view fields. The constructor looks up each required view by id in the
 * source view and assigns it to the target's field. unbind sets those fields and the stored target
 * to null, so the activity holds no view references afterwards.
 */
package com.ixronex.app.view.accountmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  protected T target;

  public CouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the id is missing or the view has another type; the quoted text names the
    // field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'ivBack'", ImageView.class);
    target.tvAddCard = Utils.findRequiredViewAsType(source, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.layPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'layPtrFrame'", PtrFrameLayout.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textView_empty, "field 'textViewEmpty'", TextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field 'imageViewLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvAddCard = null;
    target.ivRight = null;
    target.mRecyclerView = null;
    target.layPtrFrame = null;
    target.textViewEmpty = null;
    target.imageViewLogo = null;

    this.target = null;
  }
}
