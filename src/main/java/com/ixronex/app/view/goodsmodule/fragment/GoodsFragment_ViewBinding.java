package com.ixronex.app.view.goodsmodule.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.AmountView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Connects GoodsFragment's view fields to views in its inflated layout and later releases them.
 * The constructor looks up each view by id in source and assigns it to the matching field. unbind
 * sets those fields and the held target back to null.
 */
public class GoodsFragment_ViewBinding<T extends GoodsFragment> implements Unbinder {
  protected T target;

  public GoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.simpleDraweeViewGoods = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_goods, "field 'simpleDraweeViewGoods'", SimpleDraweeView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'textViewSubtitle'", TextView.class);
    target.textViewExpirydate = Utils.findRequiredViewAsType(source, R.id.textView_expirydate, "field 'textViewExpirydate'", TextView.class);
    target.textViewSaleprice = Utils.findRequiredViewAsType(source, R.id.textView_saleprice, "field 'textViewSaleprice'", TextView.class);
    target.textViewFaceprice = Utils.findRequiredViewAsType(source, R.id.textView_faceprice, "field 'textViewFaceprice'", TextView.class);
    target.textViewMax = Utils.findRequiredViewAsType(source, R.id.textView_max, "field 'textViewMax'", TextView.class);
    target.simpleDraweeViewGoodshop = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_goodshop, "field 'simpleDraweeViewGoodshop'", SimpleDraweeView.class);
    target.textViewGoodshopName = Utils.findRequiredViewAsType(source, R.id.textView_goodshop_name, "field 'textViewGoodshopName'", TextView.class);
    target.textViewGoodshopPhone = Utils.findRequiredViewAsType(source, R.id.textView_goodshop_phone, "field 'textViewGoodshopPhone'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeViewGoods = null;
    target.textViewTitle = null;
    target.textViewSubtitle = null;
    target.textViewExpirydate = null;
    target.textViewSaleprice = null;
    target.textViewFaceprice = null;
    target.textViewMax = null;
    target.simpleDraweeViewGoodshop = null;
    target.textViewGoodshopName = null;
    target.textViewGoodshopPhone = null;
    target.amountView = null;

    // Dropping the reference lets the fragment be collected and marks these bindings as cleared.
    this.target = null;
  }
}
