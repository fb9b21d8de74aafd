/*
 * Shows the detail screen of one ticket order and lets the user delete it. A caller opens it
 * through luach, which passes a trade number in the intent. onCreate binds the layout, attaches
 * the presenter and reads that number. onResume asks the presenter to load the order, and the
 * presenter answers through the view callbacks showInfo, showError and showDelete. showInfo fills
 * shared fields and then either the express-delivery section or the ticket-pickup section. The
 * delete button asks for confirmation before calling the presenter.
 */
package com.ixronex.app.view.membermodule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.membermodule.mvp.ShowOrderDetail4Point2Presenter;
import com.ixronex.app.view.membermodule.mvp.ShowOrderDetail4Point2View;
import com.ixronex.app.widget.iosdiolog.CommIOSDialog;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class ShowOrderDetail4Point2Activity extends BaseMvpActivity<ShowOrderDetail4Point2View, ShowOrderDetail4Point2Presenter> implements ShowOrderDetail4Point2View {


    /**
     * Extra key shared by luach, which writes the trade number, and onCreate, which reads it back.
     */
    private static final String INTENT_TRADENO = "tradeno";
    @BindView(R.id.toolbar_orderdetail)
    Toolbar toolbarOrderDetail;
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdvLogo;
    @BindView(R.id.tv_show_title)
    TextView tvShowTitle;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.tv_show_address)
    TextView tvShowAddress;
    @BindView(R.id.tv_show_site)
    TextView tvShowSite;
    @BindView(R.id.tv_show_state)
    TextView tvShowState;
    @BindView(R.id.tv_face_price)
    TextView tvFacePrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_tradeno)
    TextView tvTradeno;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.ll_tracking_number)
    LinearLayout llTrackingNumber;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.rl_ticket_layout)
    RelativeLayout rlTicketLayout;
    @BindView(R.id.tv_receiving_style)
    TextView tvReceivingStyle;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_ticket_phone)
    TextView tvTicketPhone;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.rl_express)
    RelativeLayout rlExpress;
    @BindView(R.id.iv_look)
    ImageView ivLook;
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
    @BindView(R.id.rl_express_layout)
    RelativeLayout rlExpressLayout;
    @BindView(R.id.tv_del_order)
    TextView tvDelOrder;


    /**
     * Created in onCreate only while still null, then attached with this activity as its view;
     * onResume and the delete dialog both call into it.
     */
    ShowOrderDetail4Point2Presenter presenter;
    /**
     * Trade number taken from the launching intent and passed as is to show and delOrder; it is
     * null if the intent carried no such extra.
     */
    String tradeno;


    /**
     * Starts this activity from the caller's context with the trade number stored under
     * INTENT_TRADENO, so onCreate can read it back.
     */
    public static void luach(Context context, String tradeno) {
        Intent intent = new Intent(context, ShowOrderDetail4Point2Activity.class);
        intent.putExtra(INTENT_TRADENO, tradeno);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the layout must be set before ButterKnife.bind fills the @BindView
        // fields from it, and binding must finish before initViews touches the toolbar.
        setContentView(R.layout.activity_show_order_detail);
        this.getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        if (presenter == null) {
            presenter = createPresenter();
        }
        setPresenter(presenter);
        presenter.attachView(this);
        // Read before the first onResume, which needs it to load the order.
        tradeno = getIntent().getStringExtra(INTENT_TRADENO);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs on every resume, not once, so the order is fetched again whenever the user
        // returns, for example from the browser opened by the tracking icon.
        presenter.show(tradeno);
    }

    @Override
    protected void initViews() {
        // White toolbar with a black title and back icon, matching the white status bar set in
        // setStatusBar.
        toolbarOrderDetail.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbarOrderDetail.setTitle("订单详情");
        toolbarOrderDetail.setTitleColorResources(R.color.black);
        toolbarOrderDetail.setLeftIcon(R.mipmap.ico_back_black);
        setListener();
    }

    private void setListener() {
        // The toolbar's back icon behaves like the system back key.
        toolbarOrderDetail.setLeftClick(v -> this.onBackPressed());
        tvDelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs confirmation: the right button sends delOrder for the current
                // trade number, closes the dialog and finishes the activity without waiting for
                // the presenter's reply; the left button only closes the dialog.
                CommIOSDialog dialog=new CommIOSDialog(ShowOrderDetail4Point2Activity.this);
                dialog.setTitle("提示");
                dialog.setRightText("删除");
                dialog.setLeftText("取消");
                dialog.setMessage("是否需要删除订单?");
                dialog.setRightClick(v1 -> {
                    presenter.delOrder(tradeno);
                    dialog.dismiss();
                    finish();
                    });
                dialog.setLeftClick(v1 -> dialog.dismiss());
                dialog.show();
            }
        });
    }

    @NonNull
    @Override
    public ShowOrderDetail4Point2Presenter createPresenter() {
        return new ShowOrderDetail4Point2Presenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showError(String msg) {
        // Presenter errors appear as a short toast, and the screen stays open.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared order fields are filled first, then exactly one of the express and pickup sections by
     * isIsexpress, then the amount rows, each shown as the text the order returns.
     */
    @Override
    public void showInfo(OrderDetailEntity entity) {
        //公共 基础信息
        OrderDetailEntity.Order order = entity.getOrder();
        ImageUtils.load(sdvLogo,order.getDramalogo());
        tvShowTitle.setText(order.getTitle());
        tvShowTime.setText(order.getDateDesc());
        tvShowAddress.setText(order.getVenuesname());
        tvShowSite.setText(order.getPriceDesc());
        tvShowState.setText(order.getOrderstatustext());
        // Example: a priceDesc of "380" gives "380票面", and a quantity of 2 gives "2张" on the next
        // line.
        tvFacePrice.setText(String.format("%s票面", order.getPriceDesc()));
        tvNumber.setText(String.format("%s张", order.getQuantity()));
        tvTradeno.setText(order.getTradeno());
        tvTime.setText(order.getAddtime());
        tvPayStatus.setText(order.getPaymethodtext());

        //判断是否是快递此信息
        if (order.isIsexpress()) {
            rlExpressLayout.setVisibility(View.VISIBLE);
            rlTicketLayout.setVisibility(View.GONE);
            //收件人信息
            tvUserInfo.setText(order.getReceiveraddress().getRealname());
            tvPayPhone.setText(order.getReceiveraddress().getMobile());
            tvUserAddress.setText(order.getReceiveraddress().getAddress());

            //快递状态
            ArrayList<OrderDetailEntity.Express> expressList = order.getExpressList();
            // Only the first express entry is shown; for a null or empty list the tracking rows
            // keep their layout visibility and the copy icon gets no listener.
            if (expressList != null && expressList.size() > 0) {
                final OrderDetailEntity.Express  express= expressList.get(0);
                llTrackingNumber.setVisibility(View.VISIBLE);
                rlExpress.setVisibility(View.VISIBLE);
                tvExpress.setText(express.getExpressname());
                tvExpressNo.setText(express.getExpressnumber());
                // Copies the tracking number of the captured express entry to the system clipboard
                // as plain text with no label.
                ivCopy.setOnClickListener(v -> {
                    ToastUtils.showToast(this,"复制成功...");
                    ClipboardManager clipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
                    if(null != clipboard){
                        clipboard.setPrimaryClip(ClipData.newPlainText(null,express.getExpressnumber()));
                        if(clipboard.hasPrimaryClip()){
                            clipboard.getPrimaryClip().getItemAt(0).getText();
                        }
                    }
                });
            }

            // Set whether or not tracking data exists; it opens the order's express query URL with
            // an ACTION_VIEW intent, so any app that handles that URI may open it.
            ivLook.setOnClickListener(v -> {
                ToastUtils.showToast(this,"正在跳转游览器...");
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri content_url = Uri.parse(order.getExpressQryUrl());
                intent.setData(content_url);
                startActivity(intent);
            });
        } else {
            // Pickup orders show the receiving method and the name and phone for collecting
            // tickets.
            rlTicketLayout.setVisibility(View.VISIBLE);
            rlExpressLayout.setVisibility(View.GONE);
            tvReceivingStyle.setText(order.getReceivingstyledesc());
            tvTicketName.setText(order.getQupiaoName());
            tvTicketPhone.setText(order.getQupiaoMobile());
        }

        // The original amount, discount, express fee and paid amount are shown as the strings the
        // order returns, with no arithmetic here.
        tvAmounts.setText(order.getOriginalamount());
        tvPayDiscount.setText(order.getDiscount());
        tvPayExpressfee.setText(order.getExpressfee());
        tvPayMoney.setText(order.getAmount());

    }

    @Override
    public void showDelete(String s) {
        // Called after the presenter confirms deletion: it shows a toast and closes the screen.
        ToastUtils.showToast(this,"订单删除成功！~");
        finish();
    }


}
