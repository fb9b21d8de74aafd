/*
 * Binds the views of the order-confirmation activity's layout into that activity's fields, and
 * later releases them. The constructor finds each view by resource id under the source view, casts
 * it to the field's type and stores it on the target. unbind sets every one of those fields back
 * to null and then drops its own reference to the target. The constructor must run before unbind,
 * and unbind works only once: a second call finds the target already null and throws.
 */
package com.ixronex.app.view.membermodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T can be the activity or any subclass of it, so a subclass keeps these bindings because the
 * fields are assigned on the target object.
 */
public class ShopGoodOrderConfrimActivity_ViewBinding<T extends ShopGoodOrderConfrimActivity> implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; null here means the bindings were
     * already cleared.
     */
    protected T target;

    /**
     * Every lookup is required, so ButterKnife fails if an id is absent from source or the view
     * has another type, and the quoted field text appears in that error. The inflated layout must
     * contain all 22 ids below.
     */
    public ShopGoodOrderConfrimActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The field type is the app's own Toolbar widget, so firm_order_toolbar must be declared
        // as that custom view in the layout.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.firm_order_toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdvIcon'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvExpressfree = Utils.findRequiredViewAsType(source, R.id.tv_expressfree, "field 'tvExpressfree'", TextView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        // Binding goes by id alone: this field takes the view_express_address view, and the next
        // line binds the separate view_user_express_address view.
        target.viewAddAddress = Utils.findRequiredViewAsType(source, R.id.view_express_address, "field 'viewAddAddress'", RelativeLayout.class);
        target.viewUserExpressAddress = Utils.findRequiredViewAsType(source, R.id.view_user_express_address, "field 'viewUserExpressAddress'", RelativeLayout.class);
        target.viewDeliveryTime = Utils.findRequiredViewAsType(source, R.id.view_delivery_time, "field 'viewDeliveryTime'", RelativeLayout.class);
        target.viewBirthdayTxt = Utils.findRequiredViewAsType(source, R.id.view_birthday_txt, "field 'viewBirthdayTxt'", RelativeLayout.class);
        target.tvBirthdayTxt = Utils.findRequiredViewAsType(source, R.id.tv_birthday_txt, "field 'tvBirthdayTxt'", TextView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        target.tvAmountBottom = Utils.findRequiredViewAsType(source, R.id.textview_amount_bottom, "field 'tvAmountBottom'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.textView_pay, "field 'tvPay'", TextView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.textView_agreement, "field 'tvAgreement'", TextView.class);
        target.ivAllow = Utils.findRequiredViewAsType(source, R.id.iv_allow_check, "field 'ivAllow'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the check and all the clearing below work on one reference.
        T target = this.target;
        // A repeated unbind raises an error instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field that the constructor set drops the activity's references to the views
        // of the layout.
        target.toolbar = null;
        target.mRecyclerView = null;
        target.sdvIcon = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvPrice = null;
        target.tvExpressfree = null;
        target.etRemarks = null;
        target.viewAddAddress = null;
        target.viewUserExpressAddress = null;
        target.viewDeliveryTime = null;
        target.viewBirthdayTxt = null;
        target.tvBirthdayTxt = null;
        target.tvDeliveryTime = null;
        target.tvUserInfo = null;
        target.tvUserPhone = null;
        target.tvUserAddress = null;
        target.tvAmountBottom = null;
        target.tvPay = null;
        target.tvAgreement = null;
        target.ivAllow = null;
        target.tvError = null;

        // Cleared last, so that the guard above rejects any later call.
        this.target = null;
    }
}
