/*
 * ButterKnife binding for YouHuiFragment. The constructor finds six required views in source by id
 * and stores each one in the matching fragment field. unbind sets those fields and the stored
 * target back to null.
 */
package com.ixronex.app.view.membermodule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YouHuiFragment_ViewBinding<T extends YouHuiFragment> implements Unbinder {
  protected T target;

  public YouHuiFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.textView_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field 'ivEmpty'", ImageView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.button_use, "field 'tvBtn'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView_loadingdialog, "field 'imageView'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws; YouHuiFragment sets its unbinder to null after the first call, so it
    // unbinds only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.tvBtn = null;
    target.imageView = null;
    target.loadingView = null;

    // A null target marks the bindings as released, which is the state checked above.
    this.target = null;
  }
}
