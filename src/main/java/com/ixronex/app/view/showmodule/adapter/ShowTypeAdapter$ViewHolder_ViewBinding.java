/*
 * Connects a ShowTypeAdapter.ViewHolder to its three views: the constructor looks each one up by
 * id and type, and unbind clears them once.
 */
package com.ixronex.app.view.showmodule.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class ShowTypeAdapter$ViewHolder_ViewBinding<T extends ShowTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShowTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.viewChecked = Utils.findRequiredView(source, R.id.view_checked, "field 'viewChecked'");
    target.relayoutItem = Utils.findRequiredViewAsType(source, R.id.relativeLayout_news_type, "field 'relayoutItem'", RelativeLayout.class);
    // Throws if the row layout lacks this id or holds a view that is not a TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewChecked = null;
    target.relayoutItem = null;
    target.tvType = null;

    this.target = null;
  }
}
