/*
 * Links DiamondThirdPartRechargeFragment's thirteen view fields to views found by id in the
 * inflated layout, and clears them on unbind. The constructor runs when the fragment calls
 * ButterKnife.bind in onCreateView, so the fields are set before onViewCreated uses them. unbind
 * may run only once; the target reference is dropped last so that a repeated call is caught.
 */
package com.ixronex.app.view.accountmodule.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.NoScrolllGridView;
import com.ixronex.app.widget.scrollview.SynchronizedScrollView;

public class DiamondThirdPartRechargeFragment_ViewBinding<T extends DiamondThirdPartRechargeFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null means the bindings are already
   * cleared.
   */
  protected T target;

  public DiamondThirdPartRechargeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view is not of the given
    // class, and it names the field in the message. A layout that lacks any of these thirteen ids
    // therefore fails at bind time, not later.
    target.noScrolllGridView = Utils.findRequiredViewAsType(source, R.id.noScrolllGridView, "field 'noScrolllGridView'", NoScrolllGridView.class);
    target.imageViewWx = Utils.findRequiredViewAsType(source, R.id.imageView_wx, "field 'imageViewWx'", ImageView.class);
    target.radioButtonWechat = Utils.findRequiredViewAsType(source, R.id.radioButton_wechat, "field 'radioButtonWechat'", RadioButton.class);
    target.relativeLayoutWechat = Utils.findRequiredViewAsType(source, R.id.relativeLayout_wechat, "field 'relativeLayoutWechat'", RelativeLayout.class);
    target.imageViewAlipay = Utils.findRequiredViewAsType(source, R.id.imageView_alipay, "field 'imageViewAlipay'", ImageView.class);
    target.radioButtonAlipay = Utils.findRequiredViewAsType(source, R.id.radioButton_alipay, "field 'radioButtonAlipay'", RadioButton.class);
    target.relativeLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.relativeLayout_alipay, "field 'relativeLayoutAlipay'", RelativeLayout.class);
    target.imageViewUnionpay = Utils.findRequiredViewAsType(source, R.id.imageView_unionpay, "field 'imageViewUnionpay'", ImageView.class);
    target.radioButtonUnion = Utils.findRequiredViewAsType(source, R.id.radioButton_union, "field 'radioButtonUnion'", RadioButton.class);
    target.relativeLayoutUnionpay = Utils.findRequiredViewAsType(source, R.id.relativeLayout_unionpay, "field 'relativeLayoutUnionpay'", RelativeLayout.class);
    target.buttonDone = Utils.findRequiredViewAsType(source, R.id.button_done, "field 'buttonDone'", Button.class);
    // The scroll view and the grid view are custom widget classes, so the layout must declare them
    // with those exact types to pass the type check.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.my_scroll_view, "field 'myScrollView'", SynchronizedScrollView.class);
    target.imageViewCardLeft = Utils.findRequiredViewAsType(source, R.id.imageView_card_left, "field 'imageViewCardLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the fragment let go of its views; any later dereference of these
    // fields throws a NullPointerException.
    target.noScrolllGridView = null;
    target.imageViewWx = null;
    target.radioButtonWechat = null;
    target.relativeLayoutWechat = null;
    target.imageViewAlipay = null;
    target.radioButtonAlipay = null;
    target.relativeLayoutAlipay = null;
    target.imageViewUnionpay = null;
    target.radioButtonUnion = null;
    target.relativeLayoutUnionpay = null;
    target.buttonDone = null;
    target.myScrollView = null;
    target.imageViewCardLeft = null;

    this.target = null;
  }
}
