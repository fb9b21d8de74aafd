/*
 * Shows one shop order's details on a screen driven by a presenter. onCreate binds the views,
 * creates or reuses the presenter, attaches this activity as its view and reads the trade number
 * from the intent. onResume then asks the presenter to show that order, and the presenter answers
 * through showInfo or showError. showInfo fills the labels from the ticket's first buy item, its
 * receiver address and its payment fields.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.TicketDataEntity;
import com.ixronex.app.view.membermodule.mvp.ShopOrderDetailPresenter;
import com.ixronex.app.view.membermodule.mvp.ShopOrderDetailView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

public class ShopOrderDetailActivity extends
    BaseMvpActivity<ShopOrderDetailView, ShopOrderDetailPresenter> implements ShopOrderDetailView {
  /**
   * Intent extra key shared by luach, which writes the trade number, and onCreate, which reads it.
   */
  private final static String INTENT_TRADENO = "tradeno";
  @BindView(R.id.toolbar_orderdetail)
  Toolbar toolbarOrderDetail;
  @BindView(R.id.sdv_shop)
  SimpleDraweeView sdvShop;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_skuname)
  TextView tvSkuname;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.tv_tradeno)
  TextView tvTradeno;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_good_name)
  TextView tvGoodName;
  @BindView(R.id.tv_sku_name)
  TextView tvSkuName;
  @BindView(R.id.tv_quantity)
  TextView tvQuantity;
  @BindView(R.id.tv_amounts)
  TextView tvAmounts;
  @BindView(R.id.tv_remarks)
  TextView tvRemarks;
  @BindView(R.id.tv_pay_time)
  TextView tvPayTime;
  @BindView(R.id.tv_pay_phone)
  TextView tvPayPhone;
  @BindView(R.id.tv_pay_price)
  TextView tvPayPrice;
  @BindView(R.id.tv_pay_status)
  TextView tvPayStatus;
  @BindView(R.id.tv_pay_money)
  TextView tvPayMoney;
  @BindView(R.id.tv_pay_discount)
  TextView tvPayDiscount;
  @BindView(R.id.tv_pay_expressfee)
  TextView tvPayExpressFee;
  @BindView(R.id.tv_user_info)
  TextView tvUserInfo;
  @BindView(R.id.tv_user_address)
  TextView tvUserAddress;
  @BindView(R.id.tv_username)
  TextView tvUserName;
  @BindView(R.id.tv_address)
  TextView tvAddress;


  /**
   * Set in onCreate; onResume calls it without a null check, so it relies on that order.
   */
  private ShopOrderDetailPresenter shopOrderDetailPresenter;
  private String tradeno;

  /**
   * Starts ShopOrderDetail4Point2Activity rather than this class, passing tradeno under
   * INTENT_TRADENO.
   */
  public static void luach(Context context, String tradeno) {
    Intent intent = new Intent(context, ShopOrderDetail4Point2Activity.class);
    intent.putExtra(INTENT_TRADENO, tradeno);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, because binding looks up views in the
    // content view.
    setContentView(R.layout.activity_shoporder_detail);
    getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
    ButterKnife.bind(this);
    // Reuses an existing presenter if one is set; attachView is what lets it call back into
    // showInfo and showError.
    if (shopOrderDetailPresenter == null) shopOrderDetailPresenter = createPresenter();
    setPresenter(shopOrderDetailPresenter);
    shopOrderDetailPresenter.attachView(this);
    // Null if the intent has no such extra; it is passed on to the presenter unchanged.
    tradeno = getIntent().getStringExtra(INTENT_TRADENO);
    // Runs after bind because it configures the bound toolbar.
    initViews();
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every resume, so returning to this screen reloads the order.
    shopOrderDetailPresenter.show(tradeno);
  }

  @Override protected void initViews() {
    toolbarOrderDetail.setMainBackgroundColor(getResources().getColor(R.color.white));
    toolbarOrderDetail.setTitle("订单详情");
    toolbarOrderDetail.setTitleColorResources(R.color.black);
    toolbarOrderDetail.setLeftIcon(R.mipmap.ico_back_black);
    setListener();
  }

  private void setListener() {
    // The toolbar's back icon acts like the system back button.
    toolbarOrderDetail.setLeftClick(v -> onBackPressed());
  }

  @NonNull @Override public ShopOrderDetailPresenter createPresenter() {
    return new ShopOrderDetailPresenter();
  }

  @Override protected void setStatusBar() {
    StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
  }

  @Override public void showError(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  @Override public void showInfo(TicketDataEntity entity) {
    // A null entity changes nothing, so any earlier content stays on screen.
    if(entity == null){
      return;
    }
    TicketDataEntity.Ticket ticket = entity.getTicket();
    // The image and sku name come only from the first entry of the buy item list; any further
    // items are not shown.
    sdvShop.setImageURI(ticket.getBuyItemList().get(0).getLogo());
    tvName.setText(ticket.getOrdertitle());
    tvSkuname.setText(ticket.getBuyItemList().get(0).getSkuName());
    // The labels are prefixed with "数量：" and "总价："; for example, quantity 2 and amount 39.9 show
    // "数量：2" and "总价：39.9".
    tvCount.setText("数量：" + ticket.getQuantity());
    tvAmount.setText("总价：" + ticket.getAmount());
    // Codes P, S, R and D each get their own label; any other code, including null, falls through
    // to "已发货". Calling equals on the literal keeps a null status from throwing.
    String status = ticket.getOrderstatus();
    if ("P".equals(status)) {
      tvStatus.setText("已付款");
    } else if ("S".equals(status)) {
      tvStatus.setText("订单完成");
    } else if ("R".equals(status)) {
      tvStatus.setText("退款");
    } else if ("D".equals(status)) {
      tvStatus.setText("等待发货");
    } else {
      tvStatus.setText("已发货");
    }

    tvTradeno.setText(ticket.getTradeno());
    tvTime.setText(ticket.getAddtime());
    tvGoodName.setText(ticket.getOrdertitle());
    tvSkuName.setText(ticket.getBuyItemList().get(0).getSkuName());
    // Money fields get a "元" suffix; the same amount also fills tvPayPrice and tvPayMoney
    // unchanged.
    tvAmounts.setText(ticket.getAmount() + "元");
    tvQuantity.setText(ticket.getQuantity() + "");

    tvUserName.setText(ticket.getReceiveraddress().getRealname());
    // Province, county and street are joined with no separator between them.
    tvAddress.setText(ticket.getReceiveraddress().getProvincename() + ticket.getReceiveraddress().getCountyname() + ticket.getReceiveraddress().getAddress());

    tvPayTime.setText(ticket.getAddtime());
    tvPayPhone.setText(ticket.getMobile());
    tvPayPrice.setText(ticket.getAmount() + "元");
    // This label shows the payment method, not the order status.
    tvPayStatus.setText(ticket.getPaymethod());
    tvPayMoney.setText(ticket.getAmount() + "元");
    tvPayDiscount.setText(ticket.getDiscount() + "元");
    tvPayExpressFee.setText(ticket.getExpressfee() + "元");

    // Joins the receiver's name and the order's mobile number with a full-width colon, e.g. a name
    // followed by "：" and then the number.
    tvUserInfo.setText(ticket.getReceiveraddress().getRealname()+"：" + ticket.getMobile());
    tvUserAddress.setText(ticket.getReceiveraddress().getProvincename() + ticket.getReceiveraddress().getCountyname() + ticket.getReceiveraddress().getAddress());
  }
}
