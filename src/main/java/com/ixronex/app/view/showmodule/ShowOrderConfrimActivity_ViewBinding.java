/*
 * Connects the views of ShowOrderConfrimActivity's order-confirmation layout to its fields, and
 * releases them again. The constructor fills twenty-eight fields from the source view: text
 * labels, row containers, two input boxes, an image and two linear containers. unbind nulls the
 * same twenty-eight and then forgets the target. That makes the binder single-use: construct once,
 * unbind once, and a second unbind throws.
 */
package com.ixronex.app.view.showmodule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShowOrderConfrimActivity_ViewBinding<T extends ShowOrderConfrimActivity> implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, and that is how the binder tells a
   * repeated call from the first one.
   */
  protected T target;

  /**
   * Every field is required. A missing id, or a view of another class, makes the lookup throw with
   * the quoted field name. Toolbar is com.ixronex.app.widget.toolbar.Toolbar, not the platform
   * class, so the view at firm_order_toolbar must be that type.
   */
  public ShowOrderConfrimActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.firm_order_toolbar, "field 'toolbar'", Toolbar.class);
    // Three address-related rows, at this id, view_expressfree and view_user_express_address, must
    // all be RelativeLayout in the layout. Changing any of them to another container type makes
    // its line throw.
    target.viewAddAddress = Utils.findRequiredViewAsType(source, R.id.view_express_address, "field 'viewAddAddress'", RelativeLayout.class);
    target.tvExpressfree = Utils.findRequiredViewAsType(source, R.id.tv_expressfree, "field 'tvExpressfree'", TextView.class);
    target.viewExpressfree = Utils.findRequiredViewAsType(source, R.id.view_expressfree, "field 'viewExpressfree'", RelativeLayout.class);
    target.viewUserExpressAddress = Utils.findRequiredViewAsType(source, R.id.view_user_express_address, "field 'viewUserExpressAddress'", RelativeLayout.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvTicketCnt = Utils.findRequiredViewAsType(source, R.id.tv_ticket_cnt, "field 'tvTicketCnt'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFaceprice = Utils.findRequiredViewAsType(source, R.id.tv_faceprice, "field 'tvFaceprice'", TextView.class);
    target.tvFacepriceCnt = Utils.findRequiredViewAsType(source, R.id.tv_faceprice_cnt, "field 'tvFacepriceCnt'", TextView.class);
    target.viewUsername = Utils.findRequiredViewAsType(source, R.id.view_username, "field 'viewUsername'", RelativeLayout.class);
    target.viewUserPhone = Utils.findRequiredViewAsType(source, R.id.view_user_phone, "field 'viewUserPhone'", RelativeLayout.class);
    target.tvExpressType = Utils.findRequiredViewAsType(source, R.id.tv_express_type, "field 'tvExpressType'", TextView.class);
    target.tvNotic = Utils.findRequiredViewAsType(source, R.id.textView_firmorder_notic, "field 'tvNotic'", TextView.class);
    // The id reads as an avatar, but it fills ivLogo, and the view there must be a Fresco
    // SimpleDraweeView. A plain ImageView at this id fails the type check.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.imageview_user_avatar, "field 'ivLogo'", SimpleDraweeView.class);
    target.tvShowName = Utils.findRequiredViewAsType(source, R.id.textView_show_name, "field 'tvShowName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.textview_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'tvTime'", TextView.class);
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.textview_seat, "field 'tvSeat'", TextView.class);
    // The username and phone fields must be EditText views, so the activity can read what the user
    // typed from them.
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvAmountBottom = Utils.findRequiredViewAsType(source, R.id.textview_amount_bottom, "field 'tvAmountBottom'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.textView_pay, "field 'tvPay'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.textView_agreement, "field 'tvAgreement'", TextView.class);
    target.ivAllow = Utils.findRequiredViewAsType(source, R.id.iv_allow_check, "field 'ivAllow'", ImageView.class);
    // Both identity containers must be LinearLayout. Any other layout class at these ids throws at
    // bind time.
    target.llIdentityInfo = Utils.findRequiredViewAsType(source, R.id.ll_identity_info, "field 'llIdentityInfo'", LinearLayout.class);
    target.llIdentityList = Utils.findRequiredViewAsType(source, R.id.ll_identity_list, "field 'llIdentityList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.viewAddAddress = null;
    target.tvExpressfree = null;
    target.viewExpressfree = null;
    target.viewUserExpressAddress = null;
    target.tvUserInfo = null;
    target.tvUserAddress = null;
    target.tvTicketCnt = null;
    target.tvPrice = null;
    target.tvFaceprice = null;
    target.tvFacepriceCnt = null;
    target.viewUsername = null;
    target.viewUserPhone = null;
    target.tvExpressType = null;
    target.tvNotic = null;
    target.ivLogo = null;
    target.tvShowName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvSeat = null;
    target.edUsername = null;
    target.edPhone = null;
    target.tvAmountBottom = null;
    target.tvPay = null;
    target.tvAgreement = null;
    target.ivAllow = null;
    target.llIdentityInfo = null;
    target.llIdentityList = null;

    // Dropping the target last is what arms the check at the top of this method for later calls.
    this.target = null;
  }
}
