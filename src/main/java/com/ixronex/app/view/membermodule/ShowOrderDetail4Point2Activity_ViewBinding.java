/*
 * Connects every view field of the order detail activity to its view in the inflated layout and
 * later releases them. The constructor finds each id in the source view, casts the view to the
 * field's type and assigns it directly. This works because the fields are package-private and this
 * class is in the same package. unbind nulls the same fields and drops the target, and it can
 * succeed only once per instance.
 */
package com.ixronex.app.view.membermodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter lets the binding fill any subclass of the activity, since every assignment
 * goes through the fields declared on ShowOrderDetail4Point2Activity.
 */
public class ShowOrderDetail4Point2Activity_ViewBinding<T extends ShowOrderDetail4Point2Activity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  public ShowOrderDetail4Point2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field from the quoted
    // description when the id is absent from source or the view has another type. So every id in
    // this list must exist in the layout set in onCreate, or binding fails before initViews runs.
    target.toolbarOrderDetail = Utils.findRequiredViewAsType(source, R.id.toolbar_orderdetail, "field 'toolbarOrderDetail'", Toolbar.class);
    target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdv_logo, "field 'sdvLogo'", SimpleDraweeView.class);
    target.tvShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'tvShowTitle'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
    target.tvShowAddress = Utils.findRequiredViewAsType(source, R.id.tv_show_address, "field 'tvShowAddress'", TextView.class);
    target.tvShowSite = Utils.findRequiredViewAsType(source, R.id.tv_show_site, "field 'tvShowSite'", TextView.class);
    target.tvShowState = Utils.findRequiredViewAsType(source, R.id.tv_show_state, "field 'tvShowState'", TextView.class);
    target.tvFacePrice = Utils.findRequiredViewAsType(source, R.id.tv_face_price, "field 'tvFacePrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTradeno = Utils.findRequiredViewAsType(source, R.id.tv_tradeno, "field 'tvTradeno'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.llTrackingNumber = Utils.findRequiredViewAsType(source, R.id.ll_tracking_number, "field 'llTrackingNumber'", LinearLayout.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.rlTicketLayout = Utils.findRequiredViewAsType(source, R.id.rl_ticket_layout, "field 'rlTicketLayout'", RelativeLayout.class);
    target.tvReceivingStyle = Utils.findRequiredViewAsType(source, R.id.tv_receiving_style, "field 'tvReceivingStyle'", TextView.class);
    target.tvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
    target.tvTicketPhone = Utils.findRequiredViewAsType(source, R.id.tv_ticket_phone, "field 'tvTicketPhone'", TextView.class);
    target.rlExpressLayout = Utils.findRequiredViewAsType(source, R.id.rl_express_layout, "field 'rlExpressLayout'", RelativeLayout.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.rlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'rlExpress'", RelativeLayout.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'ivLook'", ImageView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvPayPhone = Utils.findRequiredViewAsType(source, R.id.tv_pay_phone, "field 'tvPayPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvAmounts = Utils.findRequiredViewAsType(source, R.id.tv_amounts, "field 'tvAmounts'", TextView.class);
    target.tvPayDiscount = Utils.findRequiredViewAsType(source, R.id.tv_pay_discount, "field 'tvPayDiscount'", TextView.class);
    target.tvPayExpressfee = Utils.findRequiredViewAsType(source, R.id.tv_pay_expressfee, "field 'tvPayExpressfee'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvDelOrder = Utils.findRequiredViewAsType(source, R.id.tv_del_order, "field 'tvDelOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding its views after unbinding; any later use
    // of these fields in the activity meets null.
    target.toolbarOrderDetail = null;
    target.sdvLogo = null;
    target.tvShowTitle = null;
    target.tvShowTime = null;
    target.tvShowAddress = null;
    target.tvShowSite = null;
    target.tvShowState = null;
    target.tvFacePrice = null;
    target.tvNumber = null;
    target.tvTradeno = null;
    target.tvTime = null;
    target.tvPayStatus = null;
    target.llTrackingNumber = null;
    target.ivCopy = null;
    target.rlTicketLayout = null;
    target.tvReceivingStyle = null;
    target.tvTicketName = null;
    target.tvTicketPhone = null;
    target.rlExpressLayout = null;
    target.tvExpressNo = null;
    target.tvExpress = null;
    target.rlExpress = null;
    target.ivLook = null;
    target.tvUserInfo = null;
    target.tvPayPhone = null;
    target.tvUserAddress = null;
    target.tvAmounts = null;
    target.tvPayDiscount = null;
    target.tvPayExpressfee = null;
    target.tvPayMoney = null;
    target.tvDelOrder = null;

    // Clearing the target marks this binding as used up, so the check at the top of unbind rejects
    // another call.
    this.target = null;
  }
}
