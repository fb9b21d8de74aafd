/*
 * Runs the SMS verification step for paying a trade by card. luach packs the trade number, card
 * number and amount into the Intent, and onCreate reads them back, builds the presenter and wires
 * the views. The send button asks the presenter for a code. sendCodeSuccess stores the returned
 * sequence and invoice values and starts a 60-second resend countdown. The next button sends the
 * typed code together with those values, and bocomPaySuccess opens the success screen and closes
 * this one.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.model.entity.BocomPayCodeEntity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.membermodule.mvp.BocomCodePresenter;
import com.ixronex.app.view.membermodule.mvp.BocomCodeView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

public class BocomCodeActivity extends BaseMvpActivity<BocomCodeView, BocomCodePresenter> implements BocomCodeView {

    /**
     * Intent extra keys; luach and onCreate must use the same constants for the values to arrive.
     */
    private static final String INTENT_TRADENO = "tradeno";
    private static final String INTENT_CARD_NO = "cardno";
    private static final String INTENT_AMOUNT = "amount";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_price)
    TextView textViewPrice;
    @BindView(R.id.textView_cardnum)
    TextView textViewCardNum;
    @BindView(R.id.textView_send)
    TextView textViewSend;
    @BindView(R.id.editText_code)
    EditText editTextCode;
    @BindView(R.id.linearLayout_next)
    LinearLayout linearLayoutNext;

    private String tradeno;
    private float price;
    private String cardno;
    private String code;
    /**
     * Set in sendCodeSuccess from the returned entity; until a code has been sent, this and
     * codeinvioceno are null and are passed to bocomPay as they are.
     */
    private String codesq;
    private String codeinvioceno;
    private BocomCodePresenter bocomCodePresenter;

    private WeakHandler weakHandler = new WeakHandler();
    /**
     * Seconds left on the resend countdown; 0 means no countdown is running.
     */
    private int time = 0;
    /**
     * Each run takes one second off time. Starting from 60, the first tick after one second shows
     * 59s and keeps the button unclickable, then reposts itself every second. At 0 it restores the
     * send label and makes the button clickable again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time == 0) {
                textViewSend.setText("接收验证码");
                textViewSend.setClickable(true);
            } else {
                textViewSend.setClickable(false);
                textViewSend.setText(time + "s后重试");
                weakHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Starts this screen with the trade number, card number and amount as extras.
     */
    public static void luach(Context context, String tradeno, String cardNumber, float amount) {
        Intent intent = new Intent(context, BocomCodeActivity.class);
        intent.putExtra(INTENT_TRADENO, tradeno);
        intent.putExtra(INTENT_CARD_NO, cardNumber);
        intent.putExtra(INTENT_AMOUNT, amount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bocom_code);
        getWindow().setWindowAnimations(R.style.Activity_Right_In_Anim_Style);
        ButterKnife.bind(this);
        tradeno = getIntent().getStringExtra(INTENT_TRADENO);
        cardno = getIntent().getStringExtra(INTENT_CARD_NO);
        // A missing amount extra gives a price of 0.
        price = getIntent().getFloatExtra(INTENT_AMOUNT, 0);
        // The presenter must exist before initViews, because the click lambdas set up in
        // setListener call bocomCodePresenter.
        bocomCodePresenter = createPresenter();
        setPresenter(bocomCodePresenter);
        tradeno = getIntent().getStringExtra(INTENT_TRADENO);
        initViews();
        bocomCodePresenter.attachView(this);
    }

    @NonNull
    @Override
    public BocomCodePresenter createPresenter() {
        return new BocomCodePresenter();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitle("输入短信验证码");
        toolbar.setTitleColorResources(R.color.black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(view -> {
            onBackPressed();
        });
        textViewPrice.setText(price + "");
        // Shows only the characters from index 12 on, so a 16-digit card number displays its last
        // 4. The card number must be at least 12 characters long.
        textViewCardNum.setText("使用交行太平洋信用卡(" + cardno.substring(12) + ")付款");
        setListener();
    }

    private void setListener() {
        textViewSend.setOnClickListener(v -> {
            // The send request goes out only when Utils.isFastClick returns true for this view.
            if (Utils.isFastClick(v)) {
                ToastUtils.showToast(this, "正在发送");
                bocomCodePresenter.sendPayCode(tradeno);
            }
        });
        linearLayoutNext.setOnClickListener(v -> {
            // The code is read at tap time; an empty field is passed on as an empty string.
            code = editTextCode.getText().toString();
            bocomCodePresenter.bocomPay(tradeno, code, codesq, codeinvioceno);
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void sendCodeSuccess(BocomPayCodeEntity bocomPayCodeEntity) {
        ToastUtils.showToast(this, "发送成功，请注意查收");
        time = 60;
        // Clearing pending callbacks first stops a repeated success from running two countdowns at
        // once, which would take two seconds off per second.
        weakHandler.removeCallbacks(runnable);
        weakHandler.postDelayed(runnable, 1000);
        codesq = bocomPayCodeEntity.getCodesq();

        codeinvioceno = bocomPayCodeEntity.getInvoiceno();
    }

    @Override
    public void bocomPaySuccess() {
        PaySuccessActivity.luach(this, tradeno);
        // Finishing this screen means back navigation from the success screen does not return
        // here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending countdown tick so it cannot update views after the activity is
        // destroyed.
        weakHandler.removeCallbacks(runnable);
    }
}
