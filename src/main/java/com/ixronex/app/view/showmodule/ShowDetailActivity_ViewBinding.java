/*
 * Binds the views of a show detail screen into fields of its activity and later releases them. The
 * constructor looks up each view by resource id inside the given root view and assigns it, with
 * its type, to a field on the target. unbind nulls those same fields and drops the target
 * reference, so it is meant to run once after construction.
 */
package com.ixronex.app.view.showmodule;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShowDetailActivity_ViewBinding<T extends ShowDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and held until unbind; null afterwards marks the bindings as already
   * cleared.
   */
  protected T target;

  public ShowDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name goes into that error. If a later lookup fails, fields
    // assigned before it stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_show_detail, "field 'toolbar'", Toolbar.class);
    target.simpleDraweeViewPoster = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_showdetail_poster, "field 'simpleDraweeViewPoster'", SimpleDraweeView.class);
    target.simpleDraweeViewShow = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_show, "field 'simpleDraweeViewShow'", SimpleDraweeView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_showdetail_name, "field 'textViewName'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_showdetail_date, "field 'textViewDate'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_showdetail_price, "field 'textViewPrice'", TextView.class);
    target.textViewPrice2 = Utils.findRequiredViewAsType(source, R.id.textView_showdetail_price2, "field 'textViewPrice2'", TextView.class);
    target.textViewVenue = Utils.findRequiredViewAsType(source, R.id.textView_showdetail_venue, "field 'textViewVenue'", TextView.class);
    target.textViewVenueAddress = Utils.findRequiredViewAsType(source, R.id.textView_showdetail_venueaddress, "field 'textViewVenueAddress'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.rlNavigation = Utils.findRequiredViewAsType(source, R.id.rl_navigation, "field 'rlNavigation'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_showdetail, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's references to the bound views.
    target.toolbar = null;
    target.simpleDraweeViewPoster = null;
    target.simpleDraweeViewShow = null;
    target.textViewName = null;
    target.llContact = null;
    target.textViewDate = null;
    target.textViewPrice = null;
    target.textViewPrice2 = null;
    target.textViewVenue = null;
    target.textViewVenueAddress = null;
    target.tvBuy = null;
    target.rlNavigation = null;
    target.webView = null;

    // Cleared last so the null check above catches any repeat call.
    this.target = null;
  }
}
