/*
 * Shows the details of one goods order, chosen by a trade number passed in the launch intent.
 * onCreate binds the views with ButterKnife, attaches the presenter, reads the trade number, sets
 * up the toolbar and the service phone line, and only then asks the presenter to load the order.
 * The presenter answers through showError or one of two showInfo overloads, one taking a ticket
 * entity and one an order entity. Each overload fills the same text views and adds one pass row
 * per comma-separated coupon pass. It also sets what the finish button does. Each pass row has a
 * button that copies its pass to the clipboard.
 */
package com.ixronex.app.view.membermodule;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.AppConfigManger;
import com.ixronex.app.model.entity.OrderDetailEntity;
import com.ixronex.app.model.entity.TicketDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.membermodule.mvp.GoodsOrderDetailPresenter;
import com.ixronex.app.view.membermodule.mvp.GoodsOrderDetailView;
import com.ixronex.app.view.moviemodule.BuyTicketActivity;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

/**
 * 商品订单详细
 */
public class GoodsOrderDetailActivity extends BaseMvpActivity<GoodsOrderDetailView, GoodsOrderDetailPresenter> implements GoodsOrderDetailView {

    /**
     * Fields marked with BindView are assigned by the generated binding during ButterKnife.bind,
     * so they stay null until that call in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.simpleDraweeView_orderdetail)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.textView_orderdetail_moviename)
    TextView textViewMoviename;
    @BindView(R.id.textView_orderdetail_time)
    TextView textViewTime;
    @BindView(R.id.textView_orderdetail_cinema)
    TextView textViewCinema;
    @BindView(R.id.textView_orderdetail_tradeno)
    TextView tvTradeno;
    @BindView(R.id.textView_orderdetail_buytime)
    TextView tvBuytime;
    @BindView(R.id.textView_orderdetail_mobile)
    TextView tvMobile;
    @BindView(R.id.textView_orderdetail_paymethod)
    TextView tvPaymethod;
    @BindView(R.id.textView_orderdetail_discount)
    TextView tvDiscount;
    @BindView(R.id.textView_orderdetail_amount)
    TextView tvAmount;
    @BindView(R.id.textView_finish)
    TextView tvFinish;
    /**
     * Holds the pass rows, which are inserted after its first two children rather than appended.
     */
    @BindView(R.id.linearLayout_movie_code)
    LinearLayout viewGoodspass;
    @BindView(R.id.tv_phone_server)
    TextView tvPhoneServer;

    /**
     * Trade number read from the launch intent in onCreate and passed to the presenter unchanged.
     */
    private String tradeno;
    private GoodsOrderDetailPresenter goodsOrderDetailPresenter;
    /**
     * Extra key shared by luach and onCreate, so the two must agree for the trade number to
     * arrive.
     */
    private static final String INTENT_TRADENO = "tradeno";

    private AppConfigManger appConfigManger = AppConfigManger.getInstance();

    /**
     * Puts the trade number in an intent under INTENT_TRADENO and starts this screen from the
     * caller's context.
     */
    public static void luach(Context context, String tradeno) {
        Intent intent = new Intent(context, GoodsOrderDetailActivity.class);
        intent.putExtra(INTENT_TRADENO, tradeno);
        context.startActivity(intent);
    }

    /* ********************************************************************************************* */
    /* ***********************************生命周期************************************************* */
    /* ********************************************************************************************* */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity Transition
        setContentView(R.layout.activity_goodsorder_detail);
        // Applies the right-side entry animation style to this window once the content view is
        // set.
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        // 绑定黄油刀
        ButterKnife.bind(this);
        // 设置Presenter与View关联
        goodsOrderDetailPresenter = createPresenter();
        // The presenter is registered with the base class and then attached to this view, so its
        // callbacks can reach showInfo and showError.
        setPresenter(goodsOrderDetailPresenter);
        goodsOrderDetailPresenter.attachView(this);
        // 初始化intent传递过来的值
        tradeno = getIntent().getStringExtra(INTENT_TRADENO);
        // 初始化其他View
        initViews();
        // The load request comes last, after binding and initViews, so results delivered to
        // showInfo find every view ready; a missing extra leaves tradeno null and it is passed as
        // is.
        goodsOrderDetailPresenter.show(tradeno);
    }

    /* ********************************************************************************************* */
    /* ************************************需要重写的方法****************************************** */
    /* ********************************************************************************************* */

    /**
     * 初始化View
     */
    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("商品详情");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        // The toolbar's left icon acts like the system back action.
        toolbar.setLeftClick(view -> onBackPressed());
        // The service phone number comes from the shared constant entity in AppConstant and is
        // appended to the fixed prompt.
        tvPhoneServer.setText("订单有问题请拨打嘟电影客服电话：" + AppConstant.getConstantEntity().getService_tel());
    }

    @Override
    public GoodsOrderDetailPresenter createPresenter() {
        return new GoodsOrderDetailPresenter();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    /**
     * 显示 Toast 信息
     * @param msg 信息文字
     */
    @Override
    public void showError(String msg) {
        // Besides presenter errors, this also shows the confirmation after a pass is copied.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示详情数据
     * @param entity
     */
    @Override
    public void showInfo(TicketDataEntity entity) {
        // A logo is loaded only when its path is non-empty, and the path is prefixed with
        // AppConstant.IMAGE_RES.
        if(!TextUtils.isEmpty(entity.getTicket().getLogo()))
        {
            ImageUtils.load(simpleDraweeView, AppConstant.IMAGE_RES + entity.getTicket().getLogo());
            simpleDraweeView.setOnClickListener(view -> {
            });
        }
        if (!TextUtils.isEmpty(entity.getTicket().getOrdertitle())) {
            textViewMoviename.setText(entity.getTicket().getOrdertitle());
            // Long titles stay on one line and are cut with an ellipsis at the end.
            textViewMoviename.setMaxLines(1);
            textViewMoviename.setEllipsize(TextUtils.TruncateAt.END);
        }
        textViewTime.setText("有效期至: " + entity.getTicket().getExpirydate());
        textViewCinema.setText(entity.getTicket().getSubtitle());
        tvTradeno.setText(entity.getTicket().getTradeno());
        tvBuytime.setText(entity.getTicket().getAddtime());
        tvMobile.setText(entity.getTicket().getMobile());
        tvPaymethod.setText(entity.getTicket().getPaymethod());
        tvDiscount.setText(entity.getTicket().getDiscount());
        tvAmount.setText(entity.getTicket().getAmount());
        // The emptiness check sits in the loop condition because splitting an empty string still
        // yields one empty element; for example "A1,B2" adds two rows, while "" adds none.
        String[] goodCardPasses = entity.getTicket().getGoodscouponpass().split(",");
        for (int i = 0; !TextUtils.isEmpty(entity.getTicket().getGoodscouponpass()) && i < goodCardPasses.length; i++) {
            // Index 2+i keeps the rows in split order after the container's first two children, so
            // "A1,B2" puts A1 at index 2 and B2 at index 3.
            viewGoodspass.addView(createGoodsView(goodCardPasses[i]),2+i);
        }
        // Tapping finish opens the ticket's appurl with ACTION_VIEW, and does nothing when the
        // ticket or the URL is missing.
        tvFinish.setOnClickListener(view -> {
            if(entity.getTicket()!=null&&!TextUtils.isEmpty(entity.getTicket().getAppurl()))
            {
                Uri uri = Uri.parse(entity.getTicket().getAppurl());
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });
    }

    /**
     * 显示详情数据
     *
     * @param entity
     */
    @Override
    public void showInfo(OrderDetailEntity entity) {
        // Mirrors the ticket overload but reads from getOrder() and shows the payment method's
        // text form.
        if(!TextUtils.isEmpty(entity.getOrder().getLogo()))
        {
            ImageUtils.load(simpleDraweeView, AppConstant.IMAGE_RES + entity.getOrder().getLogo());
            simpleDraweeView.setOnClickListener(view -> {
            });
        }
        if (!TextUtils.isEmpty(entity.getOrder().getTitle())) {
            textViewMoviename.setText(entity.getOrder().getTitle());
            textViewMoviename.setMaxLines(1);
            textViewMoviename.setEllipsize(TextUtils.TruncateAt.END);
        }
        textViewTime.setText("有效期至: " + entity.getOrder().getExpirydate());
        textViewCinema.setText(entity.getOrder().getSubtitle());
        tvTradeno.setText(entity.getOrder().getTradeno());
        tvBuytime.setText(entity.getOrder().getAddtime());
        tvMobile.setText(entity.getOrder().getMobile());
        tvPaymethod.setText(entity.getOrder().getPaymethodtext());
        tvDiscount.setText(entity.getOrder().getDiscount());
        tvAmount.setText(entity.getOrder().getAmount());
        // This loop has no emptiness check, so an empty pass string adds one row with empty text.
        String[] goodCardPasses = entity.getOrder().getGoodscouponpass().split(",");
        for (int i = 0; i < goodCardPasses.length; i++) {
            viewGoodspass.addView(createGoodsView(goodCardPasses[i]),2+i);
        }
        tvFinish.setOnClickListener(view -> {
            // Here finish opens BuyTicketActivity with argument 0 and closes this screen, so back
            // does not return to it.
            BuyTicketActivity.luach(this,0);
            finish();
        });
    }

    /**
     * Inflates a row with the container as parent for layout params but without attaching it, so
     * the caller can insert it at its chosen index. The copy button places this row's pass on the
     * system clipboard and confirms with a toast.
     */
    private View createGoodsView(String goodCardpass) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_goods_pass,viewGoodspass,false);
        TextView tvGoodsPass = (TextView) view.findViewById(R.id.text_view_set_pay_pwd);
        TextView tvCopy = (TextView) view.findViewById(R.id.tv_copy);
        tvGoodsPass.setText(goodCardpass);
        tvCopy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(goodCardpass);
            showError("已复制到剪切板");
        });
        return view;
    }

}
