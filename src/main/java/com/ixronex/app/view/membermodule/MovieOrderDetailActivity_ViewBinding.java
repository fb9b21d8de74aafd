/*
 * Binds twenty views from a MovieOrderDetailActivity layout into that activity's fields and later
 * clears them. The constructor finds each view by resource id under the given root view and casts
 * it to its field's type: a toolbar, an image, a state icon, two RelativeLayouts and text fields
 * for the order's details. unbind nulls the same twenty fields and then drops the target. The
 * constructor must run first, and unbind can run only once.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;

public class MovieOrderDetailActivity_ViewBinding<T extends MovieOrderDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared, which
   * the check in unbind relies on.
   */
  protected T target;

  public MovieOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class; the quoted text names the field in that error message.
    target.toolbarOrderDetail = Utils.findRequiredViewAsType(source, R.id.toolbar_orderdetail, "field 'toolbarOrderDetail'", Toolbar.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_orderdetail, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.textViewMoviename = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_moviename, "field 'textViewMoviename'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_time, "field 'textViewTime'", TextView.class);
    // This field and textViewCinemaTwo below are bound to two different ids, so the layout must
    // contain both views.
    target.textViewCinema = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_cinema, "field 'textViewCinema'", TextView.class);
    target.textViewSeat = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_seat, "field 'textViewSeat'", TextView.class);
    target.textViewNote = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_note, "field 'textViewNote'", TextView.class);
    target.textViewCinemaTwo = Utils.findRequiredViewAsType(source, R.id.textView_cinema, "field 'textViewCinemaTwo'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_address, "field 'textViewAddress'", TextView.class);
    target.textViewTradeno = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_tradeno, "field 'textViewTradeno'", TextView.class);
    target.textViewBuyTime = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_buytime, "field 'textViewBuyTime'", TextView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_mobile, "field 'textViewMobile'", TextView.class);
    target.textViewPayMethod = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_paymethod, "field 'textViewPayMethod'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_discount, "field 'textViewDiscount'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_amount, "field 'textViewAmount'", TextView.class);
    // The two RelativeLayout fields, here and at relativeLayoutNavigation, are bound as
    // containers, not as text views.
    target.relativeLayoutCode = Utils.findRequiredViewAsType(source, R.id.relativeLayout_code, "field 'relativeLayoutCode'", RelativeLayout.class);
    target.textViewKeyCode = Utils.findRequiredViewAsType(source, R.id.tv_keycode, "field 'textViewKeyCode'", TextView.class);
    // imageViewOrderState is the one field bound as an ImageView, so the view under this id must
    // be an ImageView or a subclass.
    target.imageViewOrderState = Utils.findRequiredViewAsType(source, R.id.imageView_order_state, "field 'imageViewOrderState'", ImageView.class);
    target.relativeLayoutNavigation = Utils.findRequiredViewAsType(source, R.id.relativeLayout_navigation, "field 'relativeLayoutNavigation'", RelativeLayout.class);
    target.tvPhoneServer = Utils.findRequiredViewAsType(source, R.id.tv_phone_server, "field 'tvPhoneServer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbinding; a field added above also needs a line here.
    target.toolbarOrderDetail = null;
    target.simpleDraweeView = null;
    target.textViewMoviename = null;
    target.textViewTime = null;
    target.textViewCinema = null;
    target.textViewSeat = null;
    target.textViewNote = null;
    target.textViewCinemaTwo = null;
    target.textViewAddress = null;
    target.textViewTradeno = null;
    target.textViewBuyTime = null;
    target.textViewMobile = null;
    target.textViewPayMethod = null;
    target.textViewDiscount = null;
    target.textViewAmount = null;
    target.relativeLayoutCode = null;
    target.textViewKeyCode = null;
    target.imageViewOrderState = null;
    target.relativeLayoutNavigation = null;
    target.tvPhoneServer = null;

    // Clearing the target makes any later unbind fail the null check at its start.
    this.target = null;
  }
}
