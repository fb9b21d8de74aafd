/*
 * Shows the details of one shop order, picked by the trade number passed in the launch intent, and
 * lets the user delete that order. onCreate binds the views, creates and attaches the presenter
 * and reads the trade number. Each onResume then asks the presenter to load the order again. The
 * presenter answers through showInfo, which fills the text views and the goods list; showDelete,
 * which closes the screen; or showError, which shows a toast. The trade number must be read in
 * onCreate, before the first onResume, so the load request carries it.
 */
package com.ixronex.app.view.membermodule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.OrderDetailEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.adapter.GoodDetailItemAdapter;
import com.ixronex.app.view.membermodule.mvp.ShopOrderDetail4Point2Presenter;
import com.ixronex.app.view.membermodule.mvp.ShopOrderDetail4Point2View;
import com.ixronex.app.widget.iosdiolog.CommIOSDialog;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class ShopOrderDetail4Point2Activity extends BaseMvpActivity<ShopOrderDetail4Point2View, ShopOrderDetail4Point2Presenter> implements ShopOrderDetail4Point2View {

    @BindView(R.id.toolbar_orderdetail)
    Toolbar toolbarOrderDetail;
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tradeno)
    TextView tvTradeno;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_pay_phone)
    TextView tvPayPhone;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_amounts)
    TextView tvAmounts;
    @BindView(R.id.tv_pay_discount)
    TextView tvPayDiscount;
    @BindView(R.id.tv_pay_expressfee)
    TextView tvPayExpressfee;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.iv_look)
    ImageView ivLook;
    @BindView(R.id.rl_express)
    RelativeLayout rlExpress;
    @BindView(R.id.tv_del_order)
    TextView tvDelOrder;
    @BindView(R.id.ll_tracking_number)
    LinearLayout llTrackingNumber;
    /**
     * Created once in onCreate and reused by onResume and the delete dialog, so all requests go
     * through the same attached presenter.
     */
    private ShopOrderDetail4Point2Presenter shopOrderDetailPresenter;
    /**
     * Built with no data in initViews; showInfo fills it through refresh.
     */
    private GoodDetailItemAdapter itemAdapter;
    /**
     * Extra key written by luach and read by onCreate; the two must match.
     */
    private final static String INTENT_TRADENO = "tradeno";

    /**
     * Null if the activity was started without the extra; it is passed as it is to both show and
     * delOrder.
     */
    private String tradeno;

    /**
     * Starting the screen through this method puts the trade number under the key that onCreate
     * reads.
     */
    public static void luach(Context context, String tradeno) {
        Intent intent = new Intent(context, ShopOrderDetail4Point2Activity.class);
        intent.putExtra(INTENT_TRADENO, tradeno);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_detail);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        // Must follow setContentView, because ButterKnife searches the content view for the ids
        // and any field used in initViews would otherwise be missing.
        ButterKnife.bind(this);
        if (shopOrderDetailPresenter == null)
            shopOrderDetailPresenter = createPresenter();
        setPresenter(shopOrderDetailPresenter);
        shopOrderDetailPresenter.attachView(this);
        // Read before onResume runs, which sends this value to the presenter.
        tradeno = getIntent().getStringExtra(INTENT_TRADENO);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the order again each time the screen
        // returns to the foreground, for example after the user comes back from the browser opened
        // through ivLook.
        shopOrderDetailPresenter.show(tradeno);
    }

    @Override
    protected void initViews() {
        toolbarOrderDetail.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbarOrderDetail.setTitle("订单详情");
        toolbarOrderDetail.setTitleColorResources(R.color.black);
        toolbarOrderDetail.setLeftIcon(R.mipmap.ico_back_black);
        setListener();
        // The adapter starts with null items; showInfo later passes the status text and item list
        // through refresh.
        itemAdapter = new GoodDetailItemAdapter(ShopOrderDetail4Point2Activity.this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvGoods.setLayoutManager(layoutManager);
        rlvGoods.setAdapter(itemAdapter);

    }

    private void setListener() {
        toolbarOrderDetail.setLeftClick(v -> onBackPressed());
        // Deletion needs a second tap in a dialog: the right button sends delOrder and dismisses,
        // and the left button only dismisses. The screen stays open until the presenter calls
        // showDelete.
        tvDelOrder.setOnClickListener(v -> {
            CommIOSDialog dialog = new CommIOSDialog(this);
            dialog.setTitle("提示");
            dialog.setRightText("删除");
            dialog.setLeftText("取消");
            dialog.setMessage("是否需要删除订单?");
            dialog.setRightClick(v1 -> {
                shopOrderDetailPresenter.delOrder(tradeno);
                dialog.dismiss();
            });

            dialog.setLeftClick(c -> dialog.dismiss());
            dialog.show();
        });
    }

    @NonNull
    @Override
    public ShopOrderDetail4Point2Presenter createPresenter() {
        return new ShopOrderDetail4Point2Presenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInfo(OrderDetailEntity entity) {
        // The entity, its order and the receiver address must be non-null, since each is used
        // without a check.
        OrderDetailEntity.Order order = entity.getOrder();
        itemAdapter.refresh(order.getOrderstatustext(), order.getBuyItemList());
        tvTradeno.setText(order.getTradeno());
        tvTime.setText(order.getAddtime());
        tvPayStatus.setText(order.getPaymethodtext());
        tvUserInfo.setText(order.getReceiveraddress().getRealname());
        tvPayPhone.setText(order.getReceiveraddress().getMobile());
        // Joins four parts with single spaces: province "P", city "C", county "Q" and address "Rd
        // 5" give "P C Q Rd 5". String.format prints any null part as "null".
        tvUserAddress.setText(String.format("%s %s %s %s"
                , order.getReceiveraddress().getProvincename(), order.getReceiveraddress().getCityname()
                , order.getReceiveraddress().getCountyname(), order.getReceiveraddress().getAddress()));
        tvAmounts.setText(order.getOriginalamount());
        tvPayDiscount.setText(order.getDiscount());
        tvPayExpressfee.setText(order.getExpressfee());
        tvPayMoney.setText(order.getAmount());

        // Only the first express entry is shown. With a null or empty list, the tracking rows keep
        // whatever visibility the layout gives them and ivCopy gets no listener.
        ArrayList<OrderDetailEntity.Express> expressList = order.getExpressList();
        if(expressList !=null && expressList.size() >0){
            OrderDetailEntity.Express express = expressList.get(0);
            llTrackingNumber.setVisibility(View.VISIBLE);
            rlExpress.setVisibility(View.VISIBLE);
            tvExpress.setText(express.getExpressname());
            tvExpressNo.setText(express.getExpressnumber());
            // The listener captures this express entry. showInfo runs after every load, so each
            // load replaces the listener with one holding the latest entry.
            ivCopy.setOnClickListener(v -> {
                ToastUtils.showToast(this, "复制成功...");
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                if(clipboard!=null){
                    // Copies the tracking number to the system clipboard as plain text with no
                    // label.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null,express.getExpressnumber()));
                    if (clipboard.hasPrimaryClip()) {
                        clipboard.getPrimaryClip().getItemAt(0).getText();
                    }
                }

            });
        }

        // Set even when there are no express entries; it opens the order's query URL with the view
        // action, leaving the choice of app to the system.
        ivLook.setOnClickListener(v -> {
            ToastUtils.showToast(this, "正在跳转游览器...");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(order.getExpressQryUrl());
            intent.setData(content_url);
            startActivity(intent);
        });
    }

    @Override
    public void showDelete(String entity) {
        // The string argument is ignored; a successful delete shows a toast and closes the screen.
        ToastUtils.showToast(this, "订单删除成功！~");
        finish();
    }


}
