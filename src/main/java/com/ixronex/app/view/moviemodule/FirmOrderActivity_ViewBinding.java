/*
 * Connects FirmOrderActivity's annotated view fields to the views of a layout and clears them
 * again later. The constructor looks up each view by id under source and assigns it to the
 * matching field of target, and unbind sets the same thirteen fields back to null.
 */
package com.ixronex.app.view.moviemodule;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;

public class FirmOrderActivity_ViewBinding<T extends FirmOrderActivity> implements Unbinder {
  protected T target;

  /**
   * For each field, findRequiredViewAsType throws an exception naming that field if no view with
   * the id exists under source or if the view is not of the expected type.
   */
  public FirmOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.firm_order_toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewMovieName = Utils.findRequiredViewAsType(source, R.id.textView_firmorder_moviename, "field 'textViewMovieName'", TextView.class);
    target.textViewLanguage = Utils.findRequiredViewAsType(source, R.id.textView_firmorder_language, "field 'textViewLanguage'", TextView.class);
    target.textViewCinema = Utils.findRequiredViewAsType(source, R.id.textView_firmorder_cinema, "field 'textViewCinema'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_firmorder_time, "field 'textViewTime'", TextView.class);
    target.textViewSeat = Utils.findRequiredViewAsType(source, R.id.textView_firmorder_seat, "field 'textViewSeat'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_firmorder_price, "field 'textViewPrice'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText_firmorder, "field 'editText'", EditText.class);
    target.textViewNotic = Utils.findRequiredViewAsType(source, R.id.textView_firmorder_notic, "field 'textViewNotic'", TextView.class);
    target.textViewFinish = Utils.findRequiredViewAsType(source, R.id.textView_finish, "field 'textViewFinish'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.textView_service_price, "field 'tvServicePrice'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.textViewMovieName = null;
    target.textViewLanguage = null;
    target.textViewCinema = null;
    target.textViewTime = null;
    target.textViewSeat = null;
    target.textViewPrice = null;
    target.editText = null;
    target.textViewNotic = null;
    target.textViewFinish = null;
    target.scrollView = null;
    target.tvServicePrice = null;
    target.mImageView = null;

    // Dropping the reference lets the activity be collected and marks this binding as already
    // used.
    this.target = null;
  }
}
