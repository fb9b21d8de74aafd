/*
 * Runs the first step of sign-up: the user enters a phone number, asks for an SMS code, agrees to
 * the user registration agreement, and moves on to set a password; it also offers WeChat and QQ
 * sign-in. Each button hands its work to RegPresenter, which calls back through the RegView
 * methods to show dialogs, messages or the next screen. A 30-second countdown on the send-code
 * label runs on weakHandler and keeps its state in the time field and the label's clickable flag.
 * WeChat results arrive as EventBus events, and QQ results arrive through onActivityResult.
 */
package com.ixronex.app.view.authmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.event.WeChatLoginEvent;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.sdk.qq.QQAction;
import com.ixronex.app.utils.SoftInputUtil;
import com.ixronex.app.view.authmodule.mvp.RegPresenter;
import com.ixronex.app.view.authmodule.mvp.RegView;
import com.ixronex.app.view.membermodule.BindPhoneActivity;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.SwitchView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegActivity extends BaseMvpActivity<RegView, RegPresenter> implements RegView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.editText_phone_number)
    EditText editTextPhoneNumber;

    @BindView(R.id.editText_send_verify_code)
    EditText editTextSendVerifyCode;

    @BindView(R.id.switch_allow)
    SwitchView switchAllow;

    @BindView(R.id.textView_agreement)
    TextView textViewAgreement;

    @BindView(R.id.textView_send_verify_code)
    TextView textViewSendVerifyCode;

    /**
     * Opens the login screen and finishes this one, so Back does not return to registration.
     */
    @OnClick(R.id.textView_login)
    void onTextViewLoginClick() {
        LoginActivity.luach(this);
        finish();
    }

    /**
     * Nothing is sent to the presenter until the agreement switch is on; otherwise only a snackbar
     * message appears.
     */
    @OnClick(R.id.button_next_action)
    void onButtonNextActionClick() {
        if (!switchAllow.isCheck()) {
            snackbarMessage("请先同意用户注册协议");
        } else {
            presenter.validVerifyCode();
        }
    }

    /**
     * The login dialog shown here is dismissed in onEvent when the WeChat result arrives, or in
     * showError.
     */
    @OnClick(R.id.imageView_wechat_login)
    void onImageViewWechatLoginClick() {
        mLoginDialog.show();
        presenter.wechatLogin();
    }

    /**
     * Logs out any earlier QQ session first, so each tap starts a fresh authorization.
     */
    @OnClick(R.id.imageView_qq_login)
    void onImageViewQQLoginClick() {
        QQAction.getInstance().logout();
        mLoginDialog.show();
        presenter.qqLogin(this);
    }

    private WeakHandler weakHandler = new WeakHandler();

    /**
     * Seconds left in the resend countdown; showGetVerifyCodeSuccess resets it to 30 and the
     * runnable counts it down.
     */
    private int time = 30;

    /**
     * Each tick subtracts one and reposts itself one second later. After a reset to 30, the first
     * tick shows 29s and the thirtieth tick reaches 0, which restores the label and makes it
     * clickable again. A false clickable flag is therefore how other code tells that a countdown
     * is running.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time == 0) {
                textViewSendVerifyCode.setText("获取验证码");
                textViewSendVerifyCode.setClickable(true);
            } else {
                textViewSendVerifyCode.setText(time + "s后重新发送");
                weakHandler.postDelayed(this, 1000);
            }
        }
    };

    private Dialog mDialog;

    private Dialog mLoginDialog;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, RegActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private RegPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        // Views must be bound before initViews and the dialogs touch them; the dialogs exist
        // before any click or presenter callback can show them.
        ButterKnife.bind(this);
        presenter = (RegPresenter) createPresenter();
        setPresenter(presenter);
        mDialog = DialogUtils.createMovieDialog(this);
        mLoginDialog = DialogUtils.createMovieDialog(this);
        presenter.attachView(this);
        initViews();
        // Paired with the unregister in onDestroy, so WeChat events are still delivered while the
        // activity is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new RegPresenter();
    }

    @Override
    protected void initViews() {
        // Setting a click listener also makes the label clickable, which the countdown logic
        // relies on as its idle state.
        textViewSendVerifyCode.setOnClickListener(view -> {
            SoftInputUtil.hide(editTextPhoneNumber);
            presenter.getVerifyCode();
        });
        textViewAgreement.setText(Html.fromHtml("《<u>用户注册协议</u>》"));
        textViewAgreement.setOnClickListener(view -> {
            AgreementActivity.luach(this);
        });
        toolbar.setMainBackgroundColor(Color.TRANSPARENT);
        toolbar.setTitle("注册新帐号");
        toolbar.setLeftIcon(R.drawable.ico_close);
        toolbar.setLeftClick(view -> {
            finish();
        });
    }

    /**
     * Closes both the verify-code dialog and the third-party login dialog, since any request may
     * have failed.
     */
    @Override
    public void showError(String msg) {
        mDialog.cancel();
        mLoginDialog.dismiss();
        snackbarMessage(msg);
    }

    /**
     * Only the verify-code dialog is closed here; the login dialog stays as it is.
     */
    @Override
    public void showMessage(String msg) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        snackbarMessage(msg);
    }

    @Override
    public String getPhone() {
        return editTextPhoneNumber.getText().toString();
    }

    @Override
    public String getVerifyCode() {
        return editTextSendVerifyCode.getText().toString();
    }

    /**
     * Passes the phone and code just entered on to the password screen, which sends them with the
     * registration.
     */
    @Override
    public void valideSuccess() {
        SetPasswordActivity.luach(this, getPhone(), getVerifyCode());
        finish();
    }

    /**
     * Restarts the countdown from 30 and removes any pending tick first, so two ticks never run at
     * the same time.
     */
    @Override
    public void showGetVerifyCodeSuccess() {
        time = 30;
        mDialog.dismiss();
        textViewSendVerifyCode.setClickable(false);
        snackbarMessage("发送验证码成功，请注意查收！");
        weakHandler.removeCallbacks(runnable);
        weakHandler.postDelayed(runnable, 1000);
        textViewSendVerifyCode.setClickable(false);
    }

    @Override
    public void showGetVerifyCodeDialog() {
        mDialog.show();
    }

    /**
     * Sends the user on to bind a phone number only when MemberManger reports no login; in both
     * cases this screen closes.
     */
    @Override
    public void thirdPartyLoginSuccess() {
        snackbarMessage("授权登录成功");
        if (!MemberManger.getInstance().hasLogin()) {
            BindPhoneActivity.luach(this);
        }
        finish();
    }

    /**
     * Re-enables the WeChat button and closes the dialog for every result; error codes other than
     * those listed show no message.
     */
    @Subscribe
    public void onEvent(WeChatLoginEvent event) {
        mLoginDialog.dismiss();
        findViewById(R.id.imageView_wechat_login).setClickable(true);
        // WeChat SDK error codes: 0 ok, -2 user cancel, -4 auth denied
        switch (event.getErrCode()) {
            case 0:
                String code = event.getCode();
                // An empty code with a success status is ignored, and no user-info request is
                // made.
                if (!TextUtils.isEmpty(code)) {
                    snackbarMessage("微信授权登录成功");
                    presenter.getWeChatUserInfo(event.getCode());
                }
                break;
            case -2:
                snackbarMessage("微信授权取消");
                break;
            case -4:
                snackbarMessage("微信授权失败");
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops ticks while the activity is not visible; time keeps its value, so the countdown
        // pauses instead of running on in the background.
        weakHandler.removeCallbacks(runnable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes the countdown ticks stopped in onStop while a countdown is still running.
        if (!textViewSendVerifyCode.isClickable()) {
            // Removing first keeps a tick that was already queued from doubling the countdown
            // speed.
            weakHandler.removeCallbacks(runnable);
            weakHandler.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hand Tencent SDK results to the presenter's listener
        if (requestCode == 11101 || requestCode == 10102) {
            // With no listener from the presenter, the result is not forwarded and only reaches
            // the superclass.
            IUiListener iUiListener = presenter.geIUiListener();
            if (iUiListener != null) {
                Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
