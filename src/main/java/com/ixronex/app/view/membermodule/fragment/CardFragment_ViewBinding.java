/*
 * Connects CardFragment's @BindView fields to views in its inflated layout and later clears them.
 * The constructor looks up each id under source and casts it to the field's type.
 * findRequiredViewAsType throws if a view is missing or has another type, and its message names
 * the field. unbind sets each field back to null.
 */
package com.ixronex.app.view.membermodule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/** 优惠券 */
public class CardFragment_ViewBinding<T extends CardFragment> implements Unbinder {
  protected T target;

  /**
   * All nine lookups run in the constructor, so the fragment's view fields are filled as soon as
   * ButterKnife.bind returns.
   */
  public CardFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.mRecyclerViewUn = Utils.findRequiredViewAsType(source, R.id.recyclerview_un, "field 'mRecyclerViewUn'", XRecyclerView.class);
    target.tvAddCardCount = Utils.findRequiredViewAsType(source, R.id.textView_card_count, "field 'tvAddCardCount'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.button_use, "field 'tvBtn'", TextView.class);
    target.tvEnable = Utils.findRequiredViewAsType(source, R.id.textView_enable, "field 'tvEnable'", TextView.class);
    target.tvUnable = Utils.findRequiredViewAsType(source, R.id.textView_unable, "field 'tvUnable'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView_loadingdialog, "field 'imageView'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LinearLayout.class);
    target.rlUse = Utils.findRequiredViewAsType(source, R.id.rl_use, "field 'rlUse'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRecyclerViewUn = null;
    target.tvAddCardCount = null;
    target.tvBtn = null;
    target.tvEnable = null;
    target.tvUnable = null;
    target.imageView = null;
    target.loadingView = null;
    target.rlUse = null;

    this.target = null;
  }
}
