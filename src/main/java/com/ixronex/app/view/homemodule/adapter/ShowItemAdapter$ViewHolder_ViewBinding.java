/*
 * Fills the three view fields of a ShowItemAdapter row holder from its row view by resource id,
 * and sets them back to null on unbind. The string passed with each lookup names the field for
 * ButterKnife's error message when a view is missing.
 */
package com.ixronex.app.view.homemodule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShowItemAdapter$ViewHolder_ViewBinding<T extends ShowItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShowItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from the row layout or the view has another type.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_item, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_item_name, "field 'textViewName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_item_date, "field 'textViewDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.textViewName = null;
    target.textViewDate = null;

    this.target = null;
  }
}
