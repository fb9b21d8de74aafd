/*
 * Copies the five views that IdCardsActivity needs from the source view into its fields by id;
 * findRequiredViewAsType throws if an id is missing or has the wrong view type. The constructor
 * must run before any of those fields is used. unbind sets them back to null and may run only
 * once, since a second call finds target null and throws.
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

public class IdCardsActivity_ViewBinding<T extends IdCardsActivity> implements Unbinder {
  protected T target;

  public IdCardsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'ivBack'", ImageView.class);
    target.tvAddCard = Utils.findRequiredViewAsType(source, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.layPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'layPtrFrame'", PtrFrameLayout.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvAddCard = null;
    target.mRecyclerView = null;
    target.layPtrFrame = null;
    target.tvAgree = null;

    // Clearing target here is what makes a second unbind call throw.
    this.target = null;
  }
}
