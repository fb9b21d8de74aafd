/*
 * Binds the views of ShopOrderDetail4Point2Activity's layout to that activity's fields and later
 * releases them. The constructor looks up each view by resource id in source, casts it to the
 * field's type and stores it on target. unbind nulls those same fields and then drops target. The
 * constructor must run before unbind, and unbind works once per binding: a second call finds
 * target null and throws.
 */
package com.ixronex.app.view.membermodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

public class ShopOrderDetail4Point2Activity_ViewBinding<T extends ShopOrderDetail4Point2Activity> implements Unbinder {
  /**
   * Kept so unbind can reach the same activity; it is set to null after unbinding, which also
   * marks the binding as spent.
   */
  protected T target;

  /**
   * source is the view tree to search. Each lookup is required, so a missing id or a view of
   * another class makes the constructor throw before any field is used; the quoted text names the
   * field in that error.
   */
  public ShopOrderDetail4Point2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarOrderDetail = Utils.findRequiredViewAsType(source, R.id.toolbar_orderdetail, "field 'toolbarOrderDetail'", Toolbar.class);
    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", RecyclerView.class);
    target.tvTradeno = Utils.findRequiredViewAsType(source, R.id.tv_tradeno, "field 'tvTradeno'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.llTrackingNumber = Utils.findRequiredViewAsType(source, R.id.ll_tracking_number, "field 'llTrackingNumber'", LinearLayout.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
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
    // Copied to a local so the null check and the clearing below act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's hold on its views, so they can be collected after
    // the activity is gone.
    target.toolbarOrderDetail = null;
    target.rlvGoods = null;
    target.tvTradeno = null;
    target.tvTime = null;
    target.tvPayStatus = null;
    target.llTrackingNumber = null;
    target.ivCopy = null;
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

    // With target null, any later unbind call hits the check above and throws instead of clearing
    // again.
    this.target = null;
  }
}
