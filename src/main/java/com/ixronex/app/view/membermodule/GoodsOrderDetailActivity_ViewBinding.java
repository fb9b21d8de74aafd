/*
 * Connects the activity's annotated view fields to views found under a source view, and clears
 * them again. The constructor looks up each id with findRequiredViewAsType, which fails if a view
 * is missing or has the wrong type, and names the field in the error. unbind sets every field and
 * the held target to null, so a second unbind throws.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodsOrderDetailActivity_ViewBinding<T extends GoodsOrderDetailActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  public GoodsOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is used only to name the field in the lookup failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_orderdetail, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.textViewMoviename = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_moviename, "field 'textViewMoviename'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_time, "field 'textViewTime'", TextView.class);
    target.textViewCinema = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_cinema, "field 'textViewCinema'", TextView.class);
    target.tvTradeno = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_tradeno, "field 'tvTradeno'", TextView.class);
    target.tvBuytime = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_buytime, "field 'tvBuytime'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_mobile, "field 'tvMobile'", TextView.class);
    target.tvPaymethod = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_paymethod, "field 'tvPaymethod'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_discount, "field 'tvDiscount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.textView_orderdetail_amount, "field 'tvAmount'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.textView_finish, "field 'tvFinish'", TextView.class);
    target.viewGoodspass = Utils.findRequiredViewAsType(source, R.id.linearLayout_movie_code, "field 'viewGoodspass'", LinearLayout.class);
    target.tvPhoneServer = Utils.findRequiredViewAsType(source, R.id.tv_phone_server, "field 'tvPhoneServer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise touch an activity whose fields are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.simpleDraweeView = null;
    target.textViewMoviename = null;
    target.textViewTime = null;
    target.textViewCinema = null;
    target.tvTradeno = null;
    target.tvBuytime = null;
    target.tvMobile = null;
    target.tvPaymethod = null;
    target.tvDiscount = null;
    target.tvAmount = null;
    target.tvFinish = null;
    target.viewGoodspass = null;
    target.tvPhoneServer = null;

    // Dropping the target releases the activity and makes any later unbind call fail fast.
    this.target = null;
  }
}
