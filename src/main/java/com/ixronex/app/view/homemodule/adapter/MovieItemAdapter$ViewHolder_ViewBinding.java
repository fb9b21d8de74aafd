/*
 * Fills the five view fields of MovieItemAdapter.ViewHolder from the views with matching ids in an
 * item layout, and clears those fields again. The constructor looks up each view in source and
 * casts it, failing immediately if a view is missing or has another type. unbind sets the fields
 * and the stored target to null, so a second call throws IllegalStateException.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MovieItemAdapter$ViewHolder_ViewBinding<T extends MovieItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MovieItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_item, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_item_name, "field 'textViewName'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.textView_item_point, "field 'textViewPoint'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_item, "field 'ratingBar'", RatingBar.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.textViewName = null;
    target.textViewPoint = null;
    target.ratingBar = null;
    target.btnBuy = null;

    this.target = null;
  }
}
