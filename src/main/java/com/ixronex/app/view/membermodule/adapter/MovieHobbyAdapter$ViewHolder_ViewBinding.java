/*
 * Fills the two view fields of a MovieHobbyAdapter ViewHolder, the genre label and its image, from
 * the item view by id. It nulls them on unbind, and clears the target so that unbinding twice
 * throws IllegalStateException.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MovieHobbyAdapter$ViewHolder_ViewBinding<T extends MovieHobbyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MovieHobbyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.movieKind = Utils.findRequiredViewAsType(source, R.id.tv_movie_hobby, "field 'movieKind'", TextView.class);
    target.movieBg = Utils.findRequiredViewAsType(source, R.id.imageview_movie_hobby, "field 'movieBg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.movieKind = null;
    target.movieBg = null;

    this.target = null;
  }
}
