/*
 * Binds a HomeMovieItemAdapter row with Butter Knife. The constructor looks up the poster, name,
 * score, rating bar and buy button by id and assigns them to the holder. A missing view, or a view
 * of another type, makes the lookup throw. unbind clears all five fields and drops the target, so
 * it works only once.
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

public class HomeMovieItemAdapter$ViewHolder_ViewBinding<T extends HomeMovieItemAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  public HomeMovieItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_item,
        "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_item_name,
        "field 'textViewName'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.textView_item_point,
        "field 'textViewPoint'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_item, "field 'ratingBar'",
        RatingBar.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'",
        Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and fails here rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.textViewName = null;
    target.textViewPoint = null;
    target.ratingBar = null;
    target.btnBuy = null;

    // Dropping the reference lets this binding no longer keep the holder and its views reachable.
    this.target = null;
  }
}
