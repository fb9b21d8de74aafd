/*
 * Holds the view lookups for one ShangYingSoonAdapter.ViewHolder. The constructor finds twelve
 * views inside the item's root view by resource id and stores each one in the matching holder
 * field, and unbind sets those same fields back to null. ButterKnife.bind in the holder's
 * constructor creates this object, so the fields are filled before the adapter binds any data to
 * the holder.
 */
package com.ixronex.app.view.moviemodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShangYingSoonAdapter$ViewHolder_ViewBinding<T extends ShangYingSoonAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws if no view with the id exists or the view is not of the
   * given class, and the quoted field name appears in that error. A layout missing any of these
   * ids therefore fails when the holder is created, not when the field is first used.
   */
  public ShangYingSoonAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.linearLayoutMovie = Utils.findRequiredViewAsType(source, R.id.linearLayout_movie, "field 'linearLayoutMovie'", LinearLayout.class);
    target.imageviewMoviePic = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'imageviewMoviePic'", SimpleDraweeView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.textView_movie_name, "field 'tvMovieName'", TextView.class);
    target.tvDirector = Utils.findRequiredViewAsType(source, R.id.textview_director, "field 'tvDirector'", TextView.class);
    target.tvMainCharacter = Utils.findRequiredViewAsType(source, R.id.textview_main_character, "field 'tvMainCharacter'", TextView.class);
    target.textViewEdition = Utils.findRequiredViewAsType(source, R.id.textView_edition, "field 'textViewEdition'", TextView.class);
    target.textViewPlaydate = Utils.findRequiredViewAsType(source, R.id.textview_playdate, "field 'textViewPlaydate'", TextView.class);
    target.linearLayoutPoint = Utils.findRequiredViewAsType(source, R.id.linearLayout_point, "field 'linearLayoutPoint'", LinearLayout.class);
    target.textViewPoint1 = Utils.findRequiredViewAsType(source, R.id.textView_point1, "field 'textViewPoint1'", TextView.class);
    target.textViewPoint2 = Utils.findRequiredViewAsType(source, R.id.textView_point2, "field 'textViewPoint2'", TextView.class);
    target.textViewButton = Utils.findRequiredViewAsType(source, R.id.textView_button, "field 'textViewButton'", TextView.class);
    target.textViewXk = Utils.findRequiredViewAsType(source, R.id.textView_xiangkan, "field 'textViewXk'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local so the check and the clearing below all work on one
    // reference. After the first call target is null, so a second unbind throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayoutMovie = null;
    target.imageviewMoviePic = null;
    target.tvMovieName = null;
    target.tvDirector = null;
    target.tvMainCharacter = null;
    target.textViewEdition = null;
    target.textViewPlaydate = null;
    target.linearLayoutPoint = null;
    target.textViewPoint1 = null;
    target.textViewPoint2 = null;
    target.textViewButton = null;
    target.textViewXk = null;

    // Dropping the target marks this binding as spent and releases the reference to the holder.
    this.target = null;
  }
}
