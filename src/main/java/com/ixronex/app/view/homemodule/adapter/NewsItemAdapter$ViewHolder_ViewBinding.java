/*
 * Fills the six view fields of a NewsItemAdapter row holder from its row view by resource id, and
 * sets them back to null on unbind. The string passed with each lookup names the field, which
 * ButterKnife uses in its error when a required view is missing.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewsItemAdapter$ViewHolder_ViewBinding<T extends NewsItemAdapter.ViewHolder> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public NewsItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from the row layout or the view has another type.
    target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdv_item_logo, "field 'sdvLogo'", SimpleDraweeView.class);
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    target.tvTitele = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitele'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvLoveCount = Utils.findRequiredViewAsType(source, R.id.tv_love_count, "field 'tvLoveCount'", TextView.class);
    target.llWarp = Utils.findRequiredViewAsType(source, R.id.ll_warp, "field 'llWarp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdvLogo = null;
    target.sdvHead = null;
    target.tvTitele = null;
    target.tvNickName = null;
    target.tvLoveCount = null;
    target.llWarp = null;

    // Clearing the target makes a repeated unbind detectable.
    this.target = null;
  }
}
