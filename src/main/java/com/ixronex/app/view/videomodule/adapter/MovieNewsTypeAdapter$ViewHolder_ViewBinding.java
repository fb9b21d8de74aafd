/*
 * Binds the three row views of a MovieNewsTypeAdapter.ViewHolder by id, and clears them in unbind,
 * which throws if it is called a second time.
 */
package com.ixronex.app.view.videomodule.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;

public class MovieNewsTypeAdapter$ViewHolder_ViewBinding<T extends MovieNewsTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MovieNewsTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.viewChecked = Utils.findRequiredView(source, R.id.view_checked, "field 'viewChecked'");
    target.relayoutItem = Utils.findRequiredViewAsType(source, R.id.relativeLayout_news_type, "field 'relayoutItem'", RelativeLayout.class);
    // The label text view is looked up under the textView_date id, which is the same id the
    // holder's @BindView annotation names.
    target.tvNewsType = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'tvNewsType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null the bindings are gone, so repeating unbind is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewChecked = null;
    target.relayoutItem = null;
    target.tvNewsType = null;

    this.target = null;
  }
}
