/*
 * Shows a voucher card looked up by a card password from the launch intent and lets the user bind
 * it to the logged-in account. initData passes the password to the presenter's refresh, and
 * results come back through the CardInfoView callbacks. showCardData fills in the card details and
 * decides whether binding is offered, and showError switches to a failure panel. showBindSuccess
 * opens CardBindResultActivity and closes this screen. Binding first asks for confirmation in a
 * dialog and then calls couponBind with the same stored password.
 */
package com.ixronex.app.view.accountmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.model.entity.CardInfoEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.view.accountmodule.mvp.CardInfoPresenter;
import com.ixronex.app.view.accountmodule.mvp.CardInfoView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.dialog.TipsDialog;
import com.ixronex.app.widget.iosdiolog.MesIOSDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

public class CardInfoActivity extends BaseMvpActivity<CardInfoView,CardInfoPresenter>implements CardInfoView {
    @BindView(R.id.imageView_back)
    ImageView ivBack;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView draweeView;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_enddate)
    TextView tvEnddate;
    @BindView(R.id.tv_cardno)
    TextView tvCardno;
    @BindView(R.id.tv_bind_account)
    TextView tvAccount;

    @BindView(R.id.ll_failed)
    LinearLayout llFailed;
    @BindView(R.id.tv_phone)
    TextView textViewPhone;
    @BindView(R.id.tv_reason)
    TextView textViewReason;

    @BindView(R.id.ll_unbind)
    LinearLayout llUnbind;
    @BindView(R.id.tv_phone_unbind)
    TextView textViewPhoneUnbind;
    @BindView(R.id.tv_reason_unbind)
    TextView textViewReasonUnbind;
    @BindView(R.id.tv_sure)
    TextView textViewSure;

    /**
     * Read from the intent in initData and reused by the bind confirmation, so the lookup and the
     * bind both use the same value.
     */
    private String cardpass;
    /**
     * Always set to false in showCardData and then forwarded to the result screen by
     * showBindSuccess.
     */
    private boolean hasPayPass;

    private CardInfoPresenter vipPresenter;
    private Dialog dialog;
    public static void luach(Context context, String cardpass) {
        Intent intent = new Intent(context, CardInfoActivity.class);
        intent.putExtra("cardpass",cardpass);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_info);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        if (vipPresenter == null) {
            vipPresenter = createPresenter();
        }
        setPresenter(vipPresenter);
        // The presenter must be attached before initData, because initData calls refresh on it
        // right away.
        vipPresenter.attachView(this);
        initViews();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initData() {
        cardpass=getIntent().getStringExtra("cardpass");
        vipPresenter.refresh(cardpass);

    }


    @Override
    protected void initViews() {
        ivBack.setOnClickListener(v -> onBackPressed());
        textViewSure.setOnClickListener(v -> onBackPressed());
        tvAddCard.setOnClickListener(v -> {
            // This local dialog hides the field of the same name inside the listener, so
            // dismissing it leaves the loading dialog alone.
            MesIOSDialog dialog=new MesIOSDialog(this);
            dialog.setRightText("绑定");
            dialog.setLeftText("取消");
            dialog.setMessage("确定绑定？");
            dialog.setRightClick(v1 -> {
                dialog.dismiss();
                // couponBind gets the cardpass captured from the intent; if the extra was missing,
                // null is passed through unchanged.
                vipPresenter.couponBind(cardpass);
            });
            dialog.setLeftClick(v12 -> {
                dialog.dismiss();
            });
            dialog.show();

        });
        dialog = DialogUtils.createMovieDialog(this);
        // The failure panel and the not-bindable panel both get the same tappable service number.
        setPhoneCall(textViewPhone);
        setPhoneCall(textViewPhoneUnbind);

    }

    /**
     * Underlines the text, fills it with the service number from AppConstant and makes a tap open
     * the dialer with that number.
     */
    private void setPhoneCall(TextView textView){
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        textView.setText(AppConstant.getConstantEntity().getService_tel());
        textView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // Hyphens are removed before dialing, so "400-123-4567" becomes tel:4001234567.
                // ACTION_DIAL only fills in the dialer and places no call.
                intent.setData(Uri.parse("tel:" + textView.getText().toString().replaceAll("-", "")));
                startActivity(intent);
        });
    }



    @Override
    public void showBindSuccess() {
        CardBindResultActivity.luach(this,hasPayPass);
        finish();
    }

    @Override
    public void showError(String msg) {
        // Hides the bind button so a failed lookup or bind cannot be retried from this screen, and
        // shows the message in the failure panel.
        tvAddCard.setVisibility(View.GONE);
        llFailed.setVisibility(View.VISIBLE);
        textViewReason.setText(msg);
    }

    @Override
    public void showTipDialog(String msg) {
        TipsDialog tipDialog = new TipsDialog(this, msg);
        tipDialog.show();
    }

    @Override
    public void showCardData(CardInfoEntity data) {
        ImageUtils.load(draweeView, AppConstant.IMAGE_RES+data.getCoupon().getLogo());
        tvType.setText(data.getCoupon().getTypedesc());
        tvCardno.setText("券号："+data.getCoupon().getCardno());
        tvEnddate.setText("有效期至"+data.getCoupon().getEnddate());
        // The same isCanBind flag drives both this status text and the visibility branch below, so
        // they always agree.
        tvStatus.setText(data.getCoupon().isCanBind()?"待绑定":"不能绑定");
        String mobile=UserDaoImpl.getInstance().getUser().mobile;
        // Masks the middle four digits of an 11-digit run, so "12345678901" shows as
        // "123****8901"; a number without such a run is shown unchanged.
        tvAccount.setText("兑换券放入账号：" + mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        hasPayPass=false;
        // When binding is not allowed, the bind button and account line are hidden and the reason
        // is written to both panels, but only the not-bindable panel is made visible here.
        if(data.getCoupon().isCanBind()){
            tvAddCard.setVisibility(View.VISIBLE);
            tvAccount.setVisibility(View.VISIBLE);
        }else{
            tvAddCard.setVisibility(View.GONE);
            tvAccount.setVisibility(View.GONE);
            llUnbind.setVisibility(View.VISIBLE);
            textViewReasonUnbind.setText(data.getCoupon().getUncanBindReason());
            textViewReason.setText(data.getCoupon().getUncanBindReason());
        }
    }



    @Override
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dissmissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public CardInfoPresenter createPresenter() {
        return new CardInfoPresenter();
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }
}
