/*
 * Binds the seven view fields of a KanGuoItemAdapter ViewHolder to views found by id inside one
 * item view, and clears them again on unbind. The constructor fills each field through
 * ButterKnife's findRequiredViewAsType, which throws when the id is not in the item layout or the
 * view has another type. unbind nulls the same fields and then the stored target, so the holder no
 * longer references its views.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class KanGuoItemAdapter$ViewHolder_ViewBinding<T extends KanGuoItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public KanGuoItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_xiangkan, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_xiangkan_title, "field 'textViewTitle'", TextView.class);
    target.textViewDirector = Utils.findRequiredViewAsType(source, R.id.textView_xiangkan_director, "field 'textViewDirector'", TextView.class);
    target.textViewActor = Utils.findRequiredViewAsType(source, R.id.textView_xiangkan_actor, "field 'textViewActor'", TextView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textView_xiangkan_number, "field 'textViewNumber'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.textView_xiangkan_point, "field 'textViewPoint'", TextView.class);
    target.textViewEdition = Utils.findRequiredViewAsType(source, R.id.textView_edition, "field 'textViewEdition'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.textViewTitle = null;
    target.textViewDirector = null;
    target.textViewActor = null;
    target.textViewNumber = null;
    target.textViewPoint = null;
    target.textViewEdition = null;

    this.target = null;
  }
}
