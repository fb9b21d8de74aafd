/*
 * Assigns the three TextView fields of a ScoreDetailAdapter.ViewHolder from views found by id
 * under a source view. unbind nulls them again and throws if it runs twice.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class ScoreDetailAdapter$ViewHolder_ViewBinding<T extends ScoreDetailAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public ScoreDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing or the view is not
    // a TextView.
    target.tvPointdetail = Utils.findRequiredViewAsType(source, R.id.tv_pointdetail, "field 'tvPointdetail'", TextView.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.tvPointvalue = Utils.findRequiredViewAsType(source, R.id.tv_pointvalue, "field 'tvPointvalue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvPointdetail = null;
    target.tvAddtime = null;
    target.tvPointvalue = null;

    this.target = null;
  }
}
