/*
 * Binds the four row views of a YouHuiAdapter.ViewHolder from its inflated item layout, and
 * releases them again. The constructor looks up each view by id and stops with an error if a view
 * is missing or has the wrong type. unbind nulls the fields, and it may run only once per binding.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class YouHuiAdapter$ViewHolder_ViewBinding<T extends YouHuiAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public YouHuiAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.imageView_youhui, "field 'ivLogo'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_youhui_title, "field 'tvTitle'", TextView.class);
    // The check mark is bound as a SimpleDraweeView, the same type that ViewHolder declares for
    // tvChecked.
    target.tvChecked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'tvChecked'", SimpleDraweeView.class);
    target.rlYouhui = Utils.findRequiredViewAsType(source, R.id.relativeLayout_youhui, "field 'rlYouhui'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvChecked = null;
    target.rlYouhui = null;

    this.target = null;
  }
}
