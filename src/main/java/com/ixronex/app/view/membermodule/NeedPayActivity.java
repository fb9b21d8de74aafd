/*
 * Shows the one pending-payment order that the presenter delivers, counts down its payment
 * deadline, and lets the user cancel the order or go on to pay it. onCreate binds the views,
 * attaches the presenter and sets up the list. onResume asks the presenter to refresh half a
 * second later, and the presenter answers through showRefreshData or showError. showRefreshData
 * fills the shared header through initOrderInfo, then picks a body by order type: a product list,
 * a movie card, or a card with face and selling price. The remaining field is shared between
 * initOrderInfo, which resets it, and the countdown runnable, which ticks it down on the same weak
 * handler.
 */
package com.ixronex.app.view.membermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.NeedPayEntity;
import com.ixronex.app.model.entity.ShoppingDataEntity;
import com.ixronex.app.utils.DateUtils;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.membermodule.adapter.NeedPayOrderItemAdapter;
import com.ixronex.app.view.membermodule.mvp.NeedPayPresenter;
import com.ixronex.app.view.membermodule.mvp.NeedPayView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.iosdiolog.CommIOSDialog;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class NeedPayActivity extends BaseMvpActivity<NeedPayView, NeedPayPresenter> implements NeedPayView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.textView_needpay_order)
    TextView tvNeedpayOrder;
    @BindView(R.id.textView_needpay_money)
    TextView tvNeedpayMoney;
    @BindView(R.id.layout_order_item)
    LinearLayout layoutOrderItem;
    /**
     * Created once in onCreate; the refresh, cancel and pay paths all go through this instance.
     */
    private NeedPayPresenter needPayPresenter;
    @BindView(R.id.textView_needpay_cancel)
    TextView tvNeedpayCancel;
    @BindView(R.id.textView_needpay_pay)
    TextView tvNeedpayPay;
    @BindView(R.id.tv_time_remaining)
    TextView tvTimeRemaining;
    @BindView(R.id.ll_order_empty)
    LinearLayout llOrderEmpty;
    @BindView(R.id.simpleDraweeView_needpay)
    SimpleDraweeView sdvNeedpay;
    @BindView(R.id.textView_needpay_title)
    TextView tvNeedPayTitle;
    @BindView(R.id.textView_needpay_time)
    TextView tvNeedPayTime;
    @BindView(R.id.textView_needpay_place)
    TextView tvNeedPayPlace;
    @BindView(R.id.textView_needpay_sit)
    TextView tvNeedPaySit;
    @BindView(R.id.textView_needpay_express)
    TextView tvNeedPayExpress;
    /**
     * One handler carries the countdown ticks, the delayed refresh and the delayed dialog
     * dismissal, so removeCallbacks(runnable) in initOrderInfo only works because it is this same
     * instance.
     */
    private WeakHandler weakHandler = new WeakHandler();
    /**
     * Seconds left to pay: set from the order in initOrderInfo and decremented once per tick by
     * runnable.
     */
    private int remaining;
    @BindView(R.id.tv_face)
    TextView tvNeedPayFace;
    @BindView(R.id.tv_selling_price)
    TextView tvNeedPaySellingPrice;
    @BindView(R.id.rlv_order)
    XRecyclerView mRecyclerView;
    private NeedPayOrderItemAdapter needPayOrderItemAdapter;

    /**
     * Passes no extras, because the screen loads its order through the presenter instead of
     * receiving one.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, NeedPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needpay);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        if (needPayPresenter == null) {
            needPayPresenter = createPresenter();
        }
        // The presenter must be set and attached before initViews and before onResume triggers a
        // refresh, since refresh results come back through this view.
        setPresenter(needPayPresenter);
        needPayPresenter.attachView(this);
        initViews();
        initData();
    }

    private void initData() {
        needPayOrderItemAdapter = new NeedPayOrderItemAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //禁用下拉刷新
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setAdapter(needPayOrderItemAdapter);
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("待支付");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        // Until this runs, dialog is null, so showLoadingDialog does nothing.
        dialog = DialogUtils.createMovieDialog(this);
    }

    @Override
    public NeedPayPresenter createPresenter() {
        return new NeedPayPresenter();
    }

    @Override
    public void showError(String msg) {
        // A failed load shows the empty placeholder and hides the order block, undoing what an
        // earlier successful refresh made visible.
        llOrderEmpty.setVisibility(View.VISIBLE);
        llOrder.setVisibility(View.GONE);
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRefreshData(NeedPayEntity needPayEntity) {
        // A missing order or empty type returns before any visibility change, so the screen keeps
        // whatever state it had.
        if (needPayEntity.getOrder() == null || TextUtils.isEmpty(needPayEntity.getOrder().getOrdertype())) {
            return;
        }
        NeedPayEntity.Order order = needPayEntity.getOrder();
        // Runs before the switch, so the header, countdown and buttons are set for every type; an
        // unmatched type shows only that header.
        initOrderInfo(order);
        llOrder.setVisibility(View.VISIBLE);
        switch (order.getOrdertype()) {
            case "S":
                mRecyclerView.setVisibility(View.VISIBLE);
                //商品类型
                needPayOrderItemAdapter.refresh(needPayEntity.getOrder().getBuyItemList());
                break;
            case "M":
                layoutOrderItem.setVisibility(View.VISIBLE);
                //电影类型
                sdvNeedpay.setImageURI(ImageUtils.getUri(order.getLogo() + "_200x200.jpg"));
                if (!TextUtils.isEmpty(order.getName())) {
                    tvNeedPayTitle.setText(order.getName());
                }
                if (!TextUtils.isEmpty(order.getScreening())) {
                    tvNeedPayTime.setText(order.getScreening());
                }
                if (!TextUtils.isEmpty(order.getCinema())) {
                    tvNeedPayPlace.setText(order.getCinema());
                }
                if (!TextUtils.isEmpty(order.getSeat())) {
                    tvNeedPaySit.setText(order.getSeat());
                }
                break;
            case "D":
                layoutOrderItem.setVisibility(View.VISIBLE);
                tvNeedPayExpress.setVisibility(View.VISIBLE);
                sdvNeedpay.setImageURI(ImageUtils.getUri(order.getLogo()));
                if (!TextUtils.isEmpty(order.getOrdertitle())) {
                    tvNeedPayTitle.setText(order.getOrdertitle());
                }
                if (!TextUtils.isEmpty(order.getReceivingstyledesc())) {
                    tvNeedPayExpress.setText(order.getReceivingstyledesc());
                }
                if (!TextUtils.isEmpty(order.getFaceprice())) {
                    //显示面额
                    tvNeedPayFace.setText(String.format(getString(R.string.text_need_pay_face), order.getFaceprice(), order
                            .getQuantity()));
                }
                if (!TextUtils.isEmpty(order.getDealprice())) {
                    //显示售价
                    tvNeedPaySellingPrice.setText(String.format(getString(R.string.sell_price), order.getDealprice(), order
                            .getQuantity()));
                }
                break;
        }
        // Reached for every non-empty type, matched or not, so the empty placeholder is hidden
        // whenever an order is shown.
        llOrderEmpty.setVisibility(View.GONE);
        // Resets the list's load-more footer after new data.
        mRecyclerView.setIsnomore(false);
        mRecyclerView.loadMoreComplete();
    }

    private void initOrderInfo(NeedPayEntity.Order order) {
        // Empty values leave the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(order.getTradeno())) {
            tvNeedpayOrder.setText(String.format("订单编号：%s", order.getTradeno()));
        }
        if (!TextUtils.isEmpty(order.getAmount())) {
            // Removes every 元 character from the amount, so "12.5元" shows as "12.5".
            tvNeedpayMoney.setText(order.getAmount().replace("元", ""));
        }
        remaining = order.getRemaining();
        // Removing before posting keeps one ticker alive; each onResume refresh would otherwise
        // add another that decrements remaining again every second.
        weakHandler.removeCallbacks(runnable);
        weakHandler.post(runnable);

        // Listeners are rebound on each refresh so they capture the latest order object.
        tvNeedpayCancel.setOnClickListener(v -> {
            CommIOSDialog commIOSDialog = new CommIOSDialog(this);
            commIOSDialog.setMessage("确定要取消订单吗？");
            commIOSDialog.setTitle("提示");
            commIOSDialog.setRightText("是的");
            commIOSDialog.setLeftText("取消");
            commIOSDialog.setRightClick(view -> {
                needPayPresenter.removeItem(order);
                commIOSDialog.dismiss();
            });
            commIOSDialog.setLeftClick(view -> commIOSDialog.dismiss());
            commIOSDialog.show();
        });
        tvNeedpayPay.setOnClickListener(v -> {
            // Only types G and S convert their buy items into a list for the detail screen; every
            // other type passes just the trade number with false.
            if ("G".equals(order.getOrdertype()) || "S".equals(order.getOrdertype())) {
                //商品订单 去支付
                ArrayList<ShoppingDataEntity.Baseinfo> shoppingInfoList = new ArrayList<>();
                for (NeedPayEntity.Order.BuyItem buyItem : order.getBuyItemList()) {
                    ShoppingDataEntity.Baseinfo baseinfo = new ShoppingDataEntity.Baseinfo();
                    // Empty logo, name and SKU become "" so the detail screen never receives null
                    // for them.
                    baseinfo.setLogo(TextUtils.isEmpty(buyItem.getLogo()) ? "" : buyItem.getLogo());
                    baseinfo.setProductName(TextUtils.isEmpty(buyItem.getProductName()) ? "" : buyItem.getProductName());
                    baseinfo.setSkuName(TextUtils.isEmpty(buyItem.getSkuName()) ? "" : buyItem.getSkuName());
                    baseinfo.setSellPrice(buyItem.getPrice());
                    // Integer.parseInt throws NumberFormatException when the quantity is not a
                    // plain integer string.
                    baseinfo.setQty(Integer.parseInt(buyItem.getQty()));
                    shoppingInfoList.add(baseinfo);
                }
                OrderDeatailActivity.luach(this, shoppingInfoList, order.getTradeno(), true);
                return;
            }
            OrderDeatailActivity.luach(this, order.getTradeno(), false);
        });
    }


    // Counts the remaining payment time down once per second and closes the screen when it runs out
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The decrement comes before the display, so with remaining 3 the immediate first tick
            // shows 2, the next shows 1, and the third reaches 0, shows the expired text and
            // finishes; a server value of 0 or less finishes on the first tick.
            remaining -= 1;
            if (remaining <= 0) {
                tvTimeRemaining.setText("订单过期");
                finish();
            } else {
                String format = DateUtils.getMMSSFromSeconds(String.valueOf(remaining));
                tvTimeRemaining.setText(String.format("剩余支付时间:%s", format));
                weakHandler.postDelayed(this, 1000);
            }
        }
    };
    private Dialog dialog;

    @Override
    public void showLoadingDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (dialog.isShowing()) {
            // Dismissal is delayed 500 ms through the weak handler instead of happening at once.
            weakHandler.postDelayed(() -> dialog.dismiss(), 500);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * Checks whether the list sits at its top. No children gives true; a first child with a
     * nonzero top gives false. Otherwise a first fully visible position of 1 gives true, and -1
     * (no item fully visible) gives true only when position 0 is partly visible. Any other
     * position, or a layout manager that is not a LinearLayoutManager, gives false.
     */
    public boolean checkCanDoRefreshs() {
        int childCount = mRecyclerView.getChildCount();
        if (childCount == 0) {
            return true;
        }
        int top = mRecyclerView.getChildAt(0).getTop();
        if (top != 0) {
            return false;
        }

        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            if (firstItemPosition == 1) {
                return true;
            } else if (firstItemPosition == -1) {
                return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0;
            } else {
                return false;
            }
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including a return from the detail screen, reloads the order after 500 ms.
        weakHandler.postDelayed(() -> needPayPresenter.refresh(), 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
