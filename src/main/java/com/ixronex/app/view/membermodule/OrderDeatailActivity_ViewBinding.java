/*
 * Wires each view field of OrderDeatailActivity to its view in the given layout when the
 * constructor runs, and clears all of them again in unbind. The constructor looks up each id under
 * source and casts it to the field's type, so the layout must hold every id listed here with a
 * matching view class. The binding keeps the activity as target until unbind, which nulls every
 * field and then the target, so a second unbind fails.
 */
package com.ixronex.app.view.membermodule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixronex.app.R;
import com.ixronex.app.widget.toolbar.Toolbar;

/**
 * The type parameter lets subclasses of OrderDeatailActivity reuse the same field wiring.
 */
public class OrderDeatailActivity_ViewBinding<T extends OrderDeatailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it already
   * ran.
   */
  protected T target;

  /**
   * Assignments run top to bottom, so the first missing or mistyped view stops the constructor and
   * leaves the fields after it unset.
   */
  public OrderDeatailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the given class; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.llOrderData = Utils.findRequiredViewAsType(source, R.id.ll_order_data, "field 'llOrderData'", LinearLayout.class);
    target.textViewMovieName = Utils.findRequiredViewAsType(source, R.id.textView_movie_name, "field 'textViewMovieName'", TextView.class);
    target.tvBirthdayTxt = Utils.findRequiredViewAsType(source, R.id.tv_birthday_txt, "field 'tvBirthdayTxt'", TextView.class);
    target.tvDeliveryHour = Utils.findRequiredViewAsType(source, R.id.tv_delivery_hour, "field 'tvDeliveryHour'", TextView.class);
    target.tvRemarkTxt = Utils.findRequiredViewAsType(source, R.id.tv_remark_txt, "field 'tvRemarkTxt'", TextView.class);
    target.llBirthdayInfo = Utils.findRequiredViewAsType(source, R.id.ll_birthday_info, "field 'llBirthdayInfo'", LinearLayout.class);
    target.llBirthdayTxt = Utils.findRequiredViewAsType(source, R.id.ll_birthday_txt, "field 'llBirthdayTxt'", LinearLayout.class);
    target.llDeliveryHour = Utils.findRequiredViewAsType(source, R.id.ll_delivery_hour, "field 'llDeliveryHour'", LinearLayout.class);
    target.llRemarkTxt = Utils.findRequiredViewAsType(source, R.id.ll_remark_txt, "field 'llRemarkTxt'", LinearLayout.class);
    target.textViewCinema = Utils.findRequiredViewAsType(source, R.id.textView_cinema, "field 'textViewCinema'", TextView.class);
    // tvMovieTime is bound to the textview_movie_time id, whose lowercase v differs from the
    // textView_ ids around it.
    target.tvMovieTime = Utils.findRequiredViewAsType(source, R.id.textview_movie_time, "field 'tvMovieTime'", TextView.class);
    target.textViewPosition = Utils.findRequiredViewAsType(source, R.id.textView_position, "field 'textViewPosition'", TextView.class);
    target.textviewAmountBottom = Utils.findRequiredViewAsType(source, R.id.textview_amount_bottom, "field 'textviewAmountBottom'", TextView.class);
    target.textViewAmountDeatil = Utils.findRequiredViewAsType(source, R.id.textView_amount_deatil, "field 'textViewAmountDeatil'", TextView.class);
    target.imageViewWx = Utils.findRequiredViewAsType(source, R.id.imageView_wx, "field 'imageViewWx'", ImageView.class);
    target.radioButtonWechat = Utils.findRequiredViewAsType(source, R.id.radioButton_wechat, "field 'radioButtonWechat'", RadioButton.class);
    target.relativeLayoutWechat = Utils.findRequiredViewAsType(source, R.id.relativeLayout_wechat, "field 'relativeLayoutWechat'", RelativeLayout.class);
    target.imageViewAlipay = Utils.findRequiredViewAsType(source, R.id.imageView_alipay, "field 'imageViewAlipay'", ImageView.class);
    target.radioButtonaAlipay = Utils.findRequiredViewAsType(source, R.id.radioButton_alipay, "field 'radioButtonaAlipay'", RadioButton.class);
    target.relativeLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.relativeLayout_alipay, "field 'relativeLayoutAlipay'", RelativeLayout.class);
    target.imageViewYinLianPay = Utils.findRequiredViewAsType(source, R.id.imageView_yinlian, "field 'imageViewYinLianPay'", ImageView.class);
    target.radioButtonYinLianPay = Utils.findRequiredViewAsType(source, R.id.radioButton_yinlian, "field 'radioButtonYinLianPay'", RadioButton.class);
    target.relativeLayoutYinLianPay = Utils.findRequiredViewAsType(source, R.id.relativeLayout_yinlian, "field 'relativeLayoutYinLianPay'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.textView_vip_cnt2 = Utils.findRequiredViewAsType(source, R.id.textView_vip_cnt2, "field 'textView_vip_cnt2'", TextView.class);
    target.radioButtonVip = Utils.findRequiredViewAsType(source, R.id.radioButton_vip, "field 'radioButtonVip'", RadioButton.class);
    // Field and id names differ in several bindings: this diamonds layout uses the vip id, as do
    // imageViewDiamonds and textViewMemberdmNum below.
    target.relativeLayoutDiamonds = Utils.findRequiredViewAsType(source, R.id.relativeLayout_vip, "field 'relativeLayoutDiamonds'", RelativeLayout.class);
    target.textViewPay = Utils.findRequiredViewAsType(source, R.id.textView_pay, "field 'textViewPay'", TextView.class);
    // Despite its ll_ id, the coupon row must be a RelativeLayout, so making it a LinearLayout in
    // the layout breaks this cast.
    target.avbilityYouHui = Utils.findRequiredViewAsType(source, R.id.ll_order_coupon, "field 'avbilityYouHui'", RelativeLayout.class);
    // Three ids feed fields with different names: textView_cards goes to tvCardsCnt,
    // textView_youhui to tvYouhuiCnt and textView_cards_select to tvCardsCount.
    target.tvCardsCnt = Utils.findRequiredViewAsType(source, R.id.textView_cards, "field 'tvCardsCnt'", TextView.class);
    target.tvYouhuiCnt = Utils.findRequiredViewAsType(source, R.id.textView_youhui, "field 'tvYouhuiCnt'", TextView.class);
    target.tvCardsCount = Utils.findRequiredViewAsType(source, R.id.textView_cards_select, "field 'tvCardsCount'", TextView.class);
    target.imageViewDiamonds = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'imageViewDiamonds'", ImageView.class);
    target.textviewAmountTip = Utils.findRequiredViewAsType(source, R.id.textview_amount_tip, "field 'textviewAmountTip'", TextView.class);
    target.textViewMemberdmNum = Utils.findRequiredViewAsType(source, R.id.textView_vip_cnt, "field 'textViewMemberdmNum'", TextView.class);
    target.textViewTradeno = Utils.findRequiredViewAsType(source, R.id.textView_tradeno, "field 'textViewTradeno'", TextView.class);
    target.textViewTradenoTop = Utils.findRequiredViewAsType(source, R.id.textView_tradeno_top, "field 'textViewTradenoTop'", TextView.class);
    // CountdownRunnable writes to tvRestTime every second, so its ticks rely on this field staying
    // bound.
    target.tvRestTime = Utils.findRequiredViewAsType(source, R.id.tv_rest_time, "field 'tvRestTime'", TextView.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    // Last binding; a new field on the activity needs a line here and a matching null in unbind,
    // or it stays unset or keeps its view after unbind.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  /**
   * Releases the view references held in the activity's fields; it may be called at most once per
   * binding.
   */
  @Override
  public void unbind() {
    // Read into a local so the null check and the clearing below use one read of the field.
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were bound; any code reading them afterwards, such
    // as a pending countdown tick, sees null.
    target.toolbar = null;
    target.mRecyclerView = null;
    target.llOrderData = null;
    target.textViewMovieName = null;
    target.tvBirthdayTxt = null;
    target.tvDeliveryHour = null;
    target.tvRemarkTxt = null;
    target.llBirthdayInfo = null;
    target.llBirthdayTxt = null;
    target.llDeliveryHour = null;
    target.llRemarkTxt = null;
    target.textViewCinema = null;
    target.tvMovieTime = null;
    target.textViewPosition = null;
    target.textviewAmountBottom = null;
    target.textViewAmountDeatil = null;
    target.imageViewWx = null;
    target.radioButtonWechat = null;
    target.relativeLayoutWechat = null;
    target.imageViewAlipay = null;
    target.radioButtonaAlipay = null;
    target.relativeLayoutAlipay = null;
    target.imageViewYinLianPay = null;
    target.radioButtonYinLianPay = null;
    target.relativeLayoutYinLianPay = null;
    target.tvDesc = null;
    target.textView_vip_cnt2 = null;
    target.radioButtonVip = null;
    target.relativeLayoutDiamonds = null;
    target.textViewPay = null;
    target.avbilityYouHui = null;
    target.tvCardsCnt = null;
    target.tvYouhuiCnt = null;
    target.tvCardsCount = null;
    target.imageViewDiamonds = null;
    target.textviewAmountTip = null;
    target.textViewMemberdmNum = null;
    target.textViewTradeno = null;
    target.textViewTradenoTop = null;
    target.tvRestTime = null;
    target.rlCount = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvExpress = null;
    target.tvRemark = null;

    // Cleared last so the guard above catches repeated calls.
    this.target = null;
  }
}
