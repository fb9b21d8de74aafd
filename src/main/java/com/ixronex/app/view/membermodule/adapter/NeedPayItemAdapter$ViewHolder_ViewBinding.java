/*
 * Fills the view fields of a NeedPayItemAdapter row holder from an inflated item view, and empties
 * them again on unbind. The constructor finds each field's view by its resource id and checks its
 * type. That ties every field to a matching id in the row layout. unbind() nulls the same thirteen
 * fields and drops the target, so one instance can be unbound only once.
 */
package com.ixronex.app.view.membermodule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NeedPayItemAdapter$ViewHolder_ViewBinding<T extends NeedPayItemAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses findRequiredViewAsType, which fails at once if the id is absent from source
     * or the view has another class. Adding a field to the holder therefore needs both a matching
     * id in the layout and a line here.
     */
    public NeedPayItemAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_needpay_title, "field 'textViewTitle'", TextView.class);
        target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_needpay_time, "field 'textViewTime'", TextView.class);
        target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.textView_needpay_place, "field 'textViewPlace'", TextView.class);
        target.textViewSit = Utils.findRequiredViewAsType(source, R.id.textView_needpay_sit, "field 'textViewSit'", TextView.class);
        target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_needpay_money, "field 'textViewMoney'", TextView.class);
        target.textViewCancle = Utils.findRequiredViewAsType(source, R.id.textView_needpay_cancle, "field 'textViewCancle'", TextView.class);
        target.textViewPay = Utils.findRequiredViewAsType(source, R.id.textView_needpay_pay, "field 'textViewPay'", TextView.class);
        target.textViewOrder = Utils.findRequiredViewAsType(source, R.id.textView_needpay_order, "field 'textViewOrder'", TextView.class);
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_needpay, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
        target.textViewExpress = Utils.findRequiredViewAsType(source, R.id.textView_needpay_express, "field 'textViewExpress'", TextView.class);
        target.llNeedPay = Utils.findRequiredViewAsType(source, R.id.ll_needpay, "field 'llNeedPay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target shows this binding was already unbound, so a second call fails here
        // rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textViewTitle = null;
        target.textViewTime = null;
        target.textViewPlace = null;
        target.textViewSit = null;
        target.textViewMoney = null;
        target.textViewCancle = null;
        target.textViewPay = null;
        target.textViewOrder = null;
        target.simpleDraweeView = null;
        target.tvCount = null;
        target.tvFace = null;
        target.textViewExpress = null;
        target.llNeedPay = null;

        // Dropping the reference is what makes the guard above fire on any later unbind() call.
        this.target = null;
    }
}
