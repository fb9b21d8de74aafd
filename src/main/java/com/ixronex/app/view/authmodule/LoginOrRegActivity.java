/*
 * Runs the sign-in screen, which offers phone number plus SMS code, one-tap login through
 * JVerification, QQ and WeChat. onCreate binds the views, registers with EventBus and the SMS
 * observer, hides the root view and asks the presenter for the login mode; showLoginMode then
 * either opens the one-tap page or reveals the manual form. The presenter reads input through the
 * LoginView getters and reports back through callbacks such as loginSuccess, which posts
 * LoginSuccessEvent and finishes. QQ results return through onActivityResult into BaseUiListener
 * and then UserInfoListener, while WeChat user info arrives as an EventBus event.
 */
package com.ixronex.app.view.authmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.app.AppConstant;
import com.ixronex.app.app.GlobalVariable;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.event.LoginSuccessEvent;
import com.ixronex.app.event.WechatGetUserInfoEvent;
import com.ixronex.app.model.entity.RenewDataEntity;
import com.ixronex.app.sdk.AuthRegInfoBean;
import com.ixronex.app.sdk.qq.QQAction;
import com.ixronex.app.toolbox.sms.SmsObserver;
import com.ixronex.app.toolbox.sms.SmsResponseCallback;
import com.ixronex.app.toolbox.sms.VerificationCodeSmsFilter;
import com.ixronex.app.utils.SoftInputUtil;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.authmodule.mvp.LoginPresenter;
import com.ixronex.app.view.authmodule.mvp.LoginView;
import com.ixronex.app.view.homemodule.HomeActivity;
import com.ixronex.app.view.membermodule.BindPhoneActivity;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.SwitchView;
import com.ixronex.app.widget.VerifyCodeEditText;
import com.ixronex.app.widget.iosdiolog.MesIOSDialog;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.jaeger.library.StatusBarUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginOrRegActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {


    @BindView(R.id.editText_phone_number)
    EditText editTextPhoneNumber;
    @BindView(R.id.imageView_delete)
    ImageView imageViewDelete;
    @BindView(R.id.textView_send_verify_code)
    TextView textViewSendVerifyCode;
    @BindView(R.id.textView_agreement)
    TextView textViewAgreement;
    @BindView(R.id.editText_send_verify_code)
    VerifyCodeEditText editTextSendVerifyCode;
    @BindView(R.id.imageView_close)
    ImageView imageViewClose;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeiXin;
    @BindView(R.id.switch_allow)
    SwitchView switchAllow;
    @BindView(R.id.textView_next_action)
    TextView textViewNextAction;
    private GlobalVariable globalVariable = GlobalVariable.getInstance();

    /**
     * Two-stage button driven by isStepFirst. In the first stage, a non-empty number requests a
     * code, swaps the phone layout for the code layout and clears isStepFirst; the label and shown
     * number are set outside the fast-click check, so they update even on a rejected rapid click.
     * In the second stage, a non-empty code triggers phonelogin. With an empty number in the first
     * stage, both branches fail and nothing happens.
     */
    @OnClick(R.id.textView_next_action)
    void onTextViewNextActionClick(View view) {
        if (!TextUtils.isEmpty(getPhoneNum()) && isStepFirst) {
            if (Utils.isFastClick(view)) {
                SoftInputUtil.hide(editTextPhoneNumber);
                loginPresenter.getVerifyCode();
                findViewById(R.id.ll_phone).setVisibility(View.GONE);
                findViewById(R.id.ll_verify_code).setVisibility(View.VISIBLE);
                isStepFirst = false;
            }
            textViewNextAction.setText("登录");
            ((TextView) findViewById(R.id.tv_phone)).setText("(+86)" + getPhoneNum());
        } else if (!TextUtils.isEmpty(getVerifyCode()) && !isStepFirst) {
            SoftInputUtil.hide(editTextPhoneNumber);
            loginPresenter.phonelogin();
        }

    }

    /**
     * invitecode is handed to the presenter as the inviter; isFromMlink makes loginSuccess also
     * open HomeActivity; isFromJpush keeps showLoginMode from starting one-tap again.
     */
    private static final String INTENT_KEY = "invitecode";
    private String invitecode;
    private static final String INTENT_MLINK_TAG = "frommlikkey";
    private boolean isFromMlink;
    private static final String INTENT_JPUSH_TAG = "fromjpushkey";
    private boolean isFromJpush;


    /**
     * Every luach overload sets FLAG_ACTIVITY_NEW_TASK, so a non-activity Context can start the
     * screen.
     */
    public static void luach(Context context, String invitecode) {
        Intent intent = new Intent(context, LoginOrRegActivity.class);
        intent.putExtra(INTENT_KEY, invitecode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void luach(Context context) {
        Intent intent = new Intent(context, LoginOrRegActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void luach(Context context, String invitecode, boolean isfrom) {
        Intent intent = new Intent(context, LoginOrRegActivity.class);
        intent.putExtra(INTENT_MLINK_TAG, isfrom);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The one-tap page's other-login button uses this overload, so the new instance shows the
     * manual form instead of another one-tap page.
     */
    public static void luach(Context context, boolean isfrom) {
        Intent intent = new Intent(context, LoginOrRegActivity.class);
        intent.putExtra(INTENT_JPUSH_TAG, isfrom);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private LoginPresenter loginPresenter;
    private Dialog mDialog;
    private UserInfoListener userInfoListener;

    /**
     * Registered in onCreate and unregistered in onDestroy; each message that passes the filter is
     * only shown as a toast.
     */
    SmsObserver smsObserver = new SmsObserver(this, new SmsResponseCallback() {
        @Override
        public void onCallbackSmsContent(String smsContent) {
            Toast.makeText(LoginOrRegActivity.this, smsContent, Toast.LENGTH_SHORT).show();
        }
    }, new VerificationCodeSmsFilter("1069"));



    private WeakHandler weakHandler = new WeakHandler();

    /**
     * 0 means no countdown has started yet, and showGetVerifyCodeSuccess sets it to 60. Example:
     * from 60 the first tick shows 59S and reposts; on the 60th tick time reaches 0, the link
     * reads again and becomes clickable, and time is parked at 60, so onStart's check does not
     * restart the countdown.
     */
    private int time = 0;
    // Countdown before the verification code can be requested again
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time == 0) {
                textViewSendVerifyCode.setText("重新获取");
                time = 60;
                textViewSendVerifyCode.setClickable(true);
            } else {
                textViewSendVerifyCode.setClickable(false);
                textViewSendVerifyCode.setText("重新获取（" + time + "S）");
                weakHandler.postDelayed(this, 1000);
            }
        }
    };


    private Tencent mTencent;
    private BaseUiListener baseUiListener;
    private String openID;
    /**
     * Starts true and changes only when the switch fires, so the agreement counts as accepted
     * until the user turns the switch off.
     */
    private boolean isStepFirst = true;
    private boolean isAgreementChecked = true;
    private MesIOSDialog loginWXDialog;
    private MesIOSDialog loginQQDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginorreg);
        invitecode = getIntent().getStringExtra(INTENT_KEY);
        isFromMlink = getIntent().getBooleanExtra(INTENT_MLINK_TAG, false);
        isFromJpush = getIntent().getBooleanExtra(INTENT_JPUSH_TAG, false);

        // Binding must come before initViews, which attaches listeners to the bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loginPresenter = (LoginPresenter) createPresenter();
        setPresenter(loginPresenter);
        mDialog = DialogUtils.createMovieDialog(this);
        mTencent = Tencent.createInstance(AppConstant.QQ_APP_ID, this);
        // Attached before initViews because initViews ends with loginMode(), whose answer comes
        // back through showLoginMode.
        loginPresenter.attachView(this);
        loginPresenter.setInviter(invitecode);
        initViews();
        smsObserver.registerSMSObserver();
        // Stays hidden until showLoginMode picks the manual form or a one-tap result other than
        // 6000 reveals it.
        getRootView().setVisibility(View.GONE);
    }

    /**
     * initJpushCustomUI must run first, because setCustomUIWithConfig sets the page look globally
     * before loginAuth opens it. With auto-finish off, the page stays open until loginSuccess
     * dismisses it. An auth-page event with cmd 1 finishes this activity, and the request gives up
     * after 15 seconds.
     */
    private void jpushAuth() {
        initJpushCustomUI();
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(false);
        settings.setTimeout(15 * 1000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Log.d("MyApp", "[init] code = " + cmd + " result = " + msg);
                if (cmd == 1) {
                    finish();
                }
            }
        });
        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Only result code 6000 passes content on to jpushLogin; any other code falls back
                // to showing the manual form.
                if (code == 6000) {
                    Log.d("MyApp", "code=" + code + " ,operator=" + operator);
                    loginPresenter.jpushLogin(content);
                } else {
                    Log.d("MyApp", "code=" + code + ", message=" + content);
                    getRootView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds two extra views. The first is a full-width other-login text placed 350dp from the
     * top. The second is a close image, vertically centred and 20dp from the left, used as the
     * back button on the privacy page. Offsets and sizes passed to the builder are plain numbers
     * interpreted by the SDK.
     */
    private void initJpushCustomUI() {
        TextView mBtn = new TextView(this);
        mBtn.setText("其他登录方式 >");
        mBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mBtn.setTextColor(getResources().getColor(R.color.black));
        mBtn.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams mLayoutParams1 =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams1.setMargins(0, BGAQRCodeUtil.dp2px(this, 350), 0, 0);
        mBtn.setLayoutParams(mLayoutParams1);
        ImageView closeView = new ImageView(this);
        RelativeLayout.LayoutParams mLayoutParams2 =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        mLayoutParams2.setMargins(BGAQRCodeUtil.dp2px(this, 20), 0, 0, 0);
        closeView.setLayoutParams(mLayoutParams2);
        closeView.setImageResource(R.mipmap.login_btn_close);
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setNavColor(Color.WHITE)
                .setNavText("登录")
                .setNavTextColor(Color.BLACK)
                .setNavReturnImgPath("login_btn_close")
                .setNavReturnBtnOffsetX(20)
                .setLogoOffsetY(60)
                .setLogoWidth(75)
                .setLogoHeight(75)
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnImgPath("bg_round_button_red8dp")
                .setAppPrivacyOne("示例用户注册协议", "https://privacy.example/privacy")
                .setPrivacyNavColor(Color.WHITE)
                .setPrivacyNavTitleTextColor(Color.BLACK)
                .setPrivacyNavReturnBtn(closeView)
                .setAppPrivacyColor(getResources().getColor(R.color.black), getResources().getColor(R.color.red_status_bar))
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .setSloganHidden(true)
                .setNumFieldOffsetY(170)
                .setSloganOffsetY(230)
                .setLogBtnOffsetY(254)
                .setNumberSize(24)
                .setPrivacyState(true) // 设置隐私栏checkbox初始状态
                .setPrivacyCheckboxHidden(true) // 隐藏隐私栏checkbox
                .setPrivacyTextSize(12) // 设置隐私栏中除协议名称文字大小(单位sp)
                .setNavTransparent(false)
                .addCustomView(mBtn, true, (context, view) -> {
                    // Starts a new instance with the jpush flag set, leaving the one-tap page open
                    // above the hidden one.
                    luach(this, true);
                })
                .setPrivacyOffsetY(30)
                .build();
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }

    @Override
    protected void initViews() {

        // Requests a code again without touching isStepFirst or the layouts, so it serves as the
        // resend link during the countdown.
        textViewSendVerifyCode.setOnClickListener(v -> {
            if (Utils.isFastClick(v)) {
                SoftInputUtil.hide(editTextPhoneNumber);
                loginPresenter.getVerifyCode();
            }
        });
        editTextSendVerifyCode.setShowPwd(false);

        textViewAgreement.setText(Html.fromHtml("《<u>用户注册协议</u>》"));
        textViewAgreement.setOnClickListener(v -> {
            AgreementActivity.luach(this);
        });
        // Clearing the text fires TextChange, which then hides this icon and disables the button.
        imageViewDelete.setOnClickListener(v -> {

            editTextPhoneNumber.setText("");
        });
        imageViewClose.setOnClickListener(v -> {
            finish();
        });
        // Watches only the phone field, so typing a code does not by itself re-evaluate the
        // button.
        TextChange textChange = new TextChange();

        editTextPhoneNumber.addTextChangedListener(textChange);

        switchAllow.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchView buttonView, boolean isChecked) {
                // Enables the button only with a phone number, a code and the switch on.
                // TextChange sets the same button from the phone field and the switch, so whichever
                // listener ran last decides its state.
                isAgreementChecked = isChecked;
                if (editTextPhoneNumber.getText().toString().length() > 0 && editTextSendVerifyCode.getText().toString().length() > 0 && isChecked) {
                    textViewNextAction.setClickable(true);
                    textViewNextAction.setBackgroundResource(R.drawable.bg_button_login_selector);
                    textViewNextAction.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textViewNextAction.setClickable(false);
                    textViewNextAction.setBackgroundResource(R.drawable.bg_button_login_unclickable);
                    textViewNextAction.setTextColor(getResources().getColor(R.color.login_unclick));
                }
            }
        });
        // The presenter's answer arrives in showLoginMode, which decides between one-tap and the
        // form.
        loginPresenter.loginMode();
    }

    @Override
    public void showLoginMode(String mode) {
        // One-tap is used only when this instance was not opened from the one-tap page, the mode
        // contains yjdl and the SDK reports a successful init. Example: the mode weixin shows the
        // form plus the WeChat row; yjdl with a failed init shows the form without it.
        if (!isFromJpush && mode.contains("yjdl") && JVerificationInterface.isInitSuccess()) {
            getRootView().setVisibility(View.GONE);
            jpushAuth();
        } else {
            getRootView().setVisibility(View.VISIBLE);
            if (mode.contains("weixin")) {
                llWeiXin.setVisibility(View.VISIBLE);
            }
        }
    }


    public class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit of the phone field: the delete icon follows whether the field
            // is empty, and the button needs a non-empty number plus isAgreementChecked.
            if (editTextPhoneNumber.getText().toString().length() > 0) {
                imageViewDelete.setVisibility(View.VISIBLE);
            } else {
                imageViewDelete.setVisibility(View.GONE);
            }
            if (editTextPhoneNumber.getText().toString().length() > 0 && isAgreementChecked) {
                textViewNextAction.setClickable(true);
                textViewNextAction.setBackgroundResource(R.drawable.bg_round_button_red8dp);
            } else {
                textViewNextAction.setClickable(false);
                textViewNextAction.setBackgroundResource(R.drawable.bg_round_button_gray8dp);
            }
        }
    }

    @Override
    public String getVerifyCode() {
        // Read at call time, untrimmed, so the presenter sees exactly what the field holds.
        return editTextSendVerifyCode.getText().toString();
    }

    @Override
    public String getPhoneNum() {
        return editTextPhoneNumber.getText().toString();
    }

    /** No password here: this screen logs in with the SMS code. */
    @Override
    public String getPassword() {
        return null;
    }

    @OnClick(R.id.iv_wechat_login)
    void onImageViewWechatLoginClick() {
        // The global first-use flag is cleared as soon as the dialog is shown, so even after a
        // cancel the next tap goes straight to WeChat without asking.
        if (globalVariable.isFirstThirdPart()) {
            loginWXDialog = new MesIOSDialog(this);
            loginWXDialog.setRightText("打开");
            loginWXDialog.setLeftText("取消");
            loginWXDialog.setMessage("\"嘟电影\"想要打开\"微信\"");
            loginWXDialog.setRightClick(v -> {
                loginWXDialog.dismiss();
                // setLogin(true) must precede wechatLogin, because onWechatLoginEvent drops the
                // user-info event unless this flag is set.
                globalVariable.setLogin(true);
                loginPresenter.wechatLogin();
            });
            loginWXDialog.setLeftClick(v -> {
                loginWXDialog.dismiss();
            });
            loginWXDialog.show();
            globalVariable.setFirstThirdPart(false);
        } else {
            globalVariable.setLogin(true);
            loginPresenter.wechatLogin();
        }

    }

    @OnClick(R.id.iv_qq_login)
    void onImageViewQQLoginClick() {
        // Logs out of any earlier QQ session first, then follows the same one-time confirmation
        // pattern as WeChat.
        QQAction.getInstance().logout();
        if (globalVariable.isFirstThirdPart()) {
            loginQQDialog = new MesIOSDialog(this);
            loginQQDialog.setRightText("打开");
            loginQQDialog.setLeftText("取消");
            loginQQDialog.setMessage("\"嘟电影\"想要打开\"QQ\"");
            loginQQDialog.setRightClick(v -> {
                loginQQDialog.dismiss();
                login();
            });
            loginQQDialog.setLeftClick(v -> {
                loginQQDialog.dismiss();
            });
            loginQQDialog.show();
            globalVariable.setFirstThirdPart(false);
        } else {
            login();
        }

    }

    @Override
    public void showGetVerifyCodeSuccess(RenewDataEntity renewDataEntity) {
        Toast.makeText(this, "获取验证码，注意查收", Toast.LENGTH_SHORT).show();
        // Removing a pending tick before posting keeps a second successful request from running
        // two tick chains, which would count down twice as fast.
        time = 60;
        weakHandler.removeCallbacks(runnable);
        weakHandler.post(runnable);
    }

    @Override
    public void showMessage(String msg) {
        // Dismisses the progress dialog only if it is showing, then toasts the message.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void loginSuccess(String msg) {
        ToastUtils.showToast(this, "登录成功");
        // The presenter's message travels in the event to its subscribers.
        EventBus.getDefault().post(new LoginSuccessEvent(msg));
        if (isFromMlink) {
            HomeActivity.luach(this);
        }
        // The one-tap page was set not to finish itself, so it is closed here, also by the instance
        // its other-login button opened; closing it finishes the hidden instance that showed it.
        JVerificationInterface.dismissLoginAuthActivity();
        finish();
    }

    @Override
    public void showStartLogin() {

    }

    @Override
    public void showLoginFail(String msg) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showError(String msg) {

        ToastUtils.showToast(this, msg);
    }

    /**
     * Sends the third-party identity to BindPhoneActivity under request code 0; onActivityResult
     * completes the login when that screen returns result 1 with an auth_code.
     */
    @Override
    public void bindPhoneFailed(String open_id, String type, String figureurl, String nickname) {
        Intent intent = new Intent();
        //收集信息
        intent.putExtra("type", type);
        intent.putExtra("open_id", open_id);
        intent.putExtra("figureurl", figureurl);
        intent.putExtra("nickname", nickname);

        //转跳页面
        intent.setClass(this, BindPhoneActivity.class);
        startActivityForResult(intent, 0);

    }

    /**
     * 设置statusBar颜色
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes a countdown that onStop interrupted.
        if (time > 0 && time < 60) {
            // Example: stopped at 42, the countdown resumes one second after return and shows 41S.
            // At 0 (never started) or 60 (finished), nothing is posted.
            weakHandler.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the callback stops ticks from touching the views once the activity is stopped.
        // onStart reposts it on return.
        weakHandler.removeCallbacks(runnable);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // onCreate calls this directly and casts the result to LoginPresenter.
        return new LoginPresenter();
    }

    /**
     * One BaseUiListener is created and reused, because onActivityResult must hand Tencent the
     * same listener the login started with. Tencent is recreated on the application context,
     * replacing the instance from onCreate. If the session is still valid, no login is started and
     * nothing further happens.
     */
    public void login() {
        if (baseUiListener == null) {
            baseUiListener = new BaseUiListener();
        }
        mTencent = Tencent.createInstance(AppConstant.QQ_APP_ID, this.getApplicationContext());
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", baseUiListener);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate.
        smsObserver.unregisterSMSObserver();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For QQ login, only resultCode -1 (RESULT_OK) is handed to Tencent, which then calls back
        // into baseUiListener.
        if (requestCode == Constants.REQUEST_LOGIN) {
            if (resultCode == -1) {
                Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
            }
        }
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    // Result 1 from BindPhoneActivity carries the auth_code used to finish the
                    // login.
                    loginPresenter.login(data.getStringExtra("auth_code"), null);
                }
            default:
                break;
        }
    }


    /**
     * Receives the QQ login response, stores openID for UserInfoListener, applies the token to
     * mTencent and requests the profile. A missing openid, access_token or expires_in throws
     * JSONException, which is only printed, so the flow stops there.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            JSONObject response = (JSONObject) o;
            try {
                openID = response.getString("openid");
                String accessToken = response.getString("access_token");
                String expires = response.getString("expires_in");
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                userInfoListener = new UserInfoListener();
                UserInfo info = new UserInfo(LoginOrRegActivity.this, mTencent.getQQToken());
                info.getUserInfo(userInfoListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast(LoginOrRegActivity.this, "登录失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(LoginOrRegActivity.this, "取消登录");
        }
    }


    /**
     * Turns the QQ profile into an AuthRegInfoBean with type qq, the stored openID, nickname and
     * figureurl_qq_2 as the head image. optString yields an empty string for a missing key. Errors
     * and cancels are ignored here.
     */
    private class UserInfoListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            JSONObject jsonObject = (JSONObject) o;
            AuthRegInfoBean authRegInfoBean = new AuthRegInfoBean();

            authRegInfoBean.setType("qq");
            authRegInfoBean.setOpen_id(openID);

            String nickname = jsonObject.optString("nickname");
            authRegInfoBean.setNickname(nickname);
            String figureurl = jsonObject.optString("figureurl_qq_2");
            authRegInfoBean.setHeadimgurl(figureurl);
            authRegInfoBean.setUid("");

            loginPresenter.thirdPartyLogin(authRegInfoBean);
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    //region WECHAT

    @Subscribe
    public void onWechatLoginEvent(WechatGetUserInfoEvent event) {
        // Forwards WeChat user info only while the global login flag set by the WeChat click is
        // on; events arriving when it is off are dropped.
        if (globalVariable.isLogin()) {
            loginPresenter.thirdPartyLogin(event.getAuthRegInfoBean());
        }
    }
    //endregion
}
