/*
 * Lets the user set or change a payment password through an MVP presenter that reads input via
 * this activity's getters and calls back into its view methods. onCreate binds views, attaches the
 * view and builds listeners before asking the presenter to init, so presenter callbacks such as
 * showNoOldPassword find bound views. Tapping the verify-code label asks the presenter to send an
 * SMS. On success a 60-second countdown runs on weakHandler while the label is unclickable. The
 * loading indicator appears at once and is hidden one second after dismissal, on a separate
 * handler.
 */
package com.ixronex.app.view.accountmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.manger.ResourcesManager;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.mvp.PayPasswordPresenter;
import com.ixronex.app.view.accountmodule.mvp.PayPasswordView;
import com.ixronex.app.widget.PayPwdEditText;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.wang.avi.AVLoadingIndicatorView;

public class PayPasswordSettingActivity extends BaseMvpActivity<PayPasswordView, PayPasswordPresenter> implements PayPasswordView {
    @BindView(R.id.old_pwd_departline)
    View oldpwdDepartline;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linearLayout_old_pwd_container)
    RelativeLayout linearLayoutOldPwdContainer;
    @BindView(R.id.editText_old_password)
    PayPwdEditText editTextOldPassword;
    @BindView(R.id.editText_new_password)
    PayPwdEditText editTextNewPassword;
    @BindView(R.id.editText_confirm_new_password)
    PayPwdEditText editTextConfirmNewPassword;
    @BindView(R.id.editText_send_verify_code)
    EditText editTextSendVerifyCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.textView_forget_pay_pwd)
    TextView textViewForgetPayPwd;
    @BindView(R.id.avi)
    AVLoadingIndicatorView loading;
    @BindView(R.id.textView_send_verify_code)
    TextView textViewSendVerifyCode;
    @BindView(R.id.textView_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.iv_send_verify_code_delete)
    ImageView ivVerifyCodeDelete;
    /**
     * Kept so click listeners and lifecycle code use the same presenter that was passed to
     * setPresenter and attached.
     */
    private PayPasswordPresenter payPasswordPresenter;
    /**
     * Separate from weakHandler so showDialog can clear pending hide runnables with
     * removeCallbacksAndMessages(null) without also cancelling the countdown.
     */
    private WeakHandler loadingWeakHandler = new WeakHandler();
    private WeakHandler weakHandler = new WeakHandler();
    /**
     * Seconds left on the verify-code countdown; reset to 60 on each successful send and
     * decremented once per tick by runnable.
     */
    private int time = 60;

    /**
     * Starts this screen with an explicit intent from the caller's context.
     */
    public static void luach(Context context) {
        Intent intent = new Intent(context, PayPasswordSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);
        // Binding must come before initViews, which touches the bound fields.
        ButterKnife.bind(this);
        payPasswordPresenter = createPresenter();
        setPresenter(payPasswordPresenter);
        payPasswordPresenter.attachView(this);
        initViews();
        // Runs last so the view is attached and listeners exist before the presenter may call
        // back.
        payPasswordPresenter.init();
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("支付密码设置");
        toolbar.setMainBackgroundColor(ResourcesManager.getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setRightTextColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(view -> finish());
        // The presenter pulls the passwords and code through the getters below, so submit passes
        // no arguments.
        btnSubmit.setOnClickListener(view -> payPasswordPresenter.resetPayPassword());
        textViewForgetPayPwd.setOnClickListener(view -> {
            ForgetPayPasswordActivity.luach(PayPasswordSettingActivity.this);
            // Finishes this screen, so going back from the forgot-password screen does not return
            // here.
            finish();
        });
        String number = UserDaoImpl.getInstance().getUser().mobile;
        // Masks the middle four of eleven consecutive digits, e.g. 13812345678 becomes
        // 138****5678; a number with no run of eleven digits is shown unchanged.
        tvPhoneNumber.setText(getResources().getString(R.string.verify_code_desc, number.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        textViewSendVerifyCode.setOnClickListener(v -> payPasswordPresenter.sendVerifyCodeSms());
        editTextSendVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the code field has text; INVISIBLE keeps its
                // layout space so nothing shifts.
                if (s.length() > 0) {
                    ivVerifyCodeDelete.setVisibility(View.VISIBLE);
                } else {
                    ivVerifyCodeDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        editTextSendVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hidden when focus leaves; on regaining focus it is shown again only if text
                // remains, matching the text watcher's rule.
                if (!hasFocus) {
                    ivVerifyCodeDelete.setVisibility(View.INVISIBLE);
                } else {
                    if (editTextSendVerifyCode.getText().toString().length() > 0) {
                        ivVerifyCodeDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ivVerifyCodeDelete.setOnClickListener(v -> editTextSendVerifyCode.setText(""));
    }

    /**
     * One countdown tick, reposting itself every 1000 ms until time reaches 0. For example, the
     * first run after a send turns 60 into 59 and shows 59 seconds. The 60th run hits 0, restores
     * the label and makes it clickable again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time == 0) {
                textViewSendVerifyCode.setText("获取验证码");
                textViewSendVerifyCode.setClickable(true);
            } else {
                textViewSendVerifyCode.setText(time + "s后重试");
                weakHandler.postDelayed(this, 1000);
            }

        }
    };

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @NonNull
    @Override
    public PayPasswordPresenter createPresenter() {
        return new PayPasswordPresenter(this);
    }

    @Override
    public void showNoOldPassword() {
        // Used when there is no existing password to verify: hides the old-password row, its
        // divider and the forgot-password link.
        oldpwdDepartline.setVisibility(View.GONE);
        linearLayoutOldPwdContainer.setVisibility(View.GONE);
        textViewForgetPayPwd.setVisibility(View.GONE);
    }

    @Override
    public String getOldPassword() {
        // Reads the digits entered through the custom password widget.
        return editTextOldPassword.getPwdText();
    }

    @Override
    public String getNewPassword() {
        return editTextNewPassword.getPwdText();
    }

    @Override
    public String getVerifyCode() {
        return editTextSendVerifyCode.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return editTextConfirmNewPassword.getPwdText();
    }

    @Override
    public void showGetVerifyCodeSuccess() {
        time = 60;
        textViewSendVerifyCode.setClickable(false);
        ToastUtils.showToast(this, "发送验证码成功，请注意查收！");
        // Clears any running countdown first, so a repeat success does not start a second chain
        // that would tick twice per second.
        weakHandler.removeCallbacks(runnable);
        weakHandler.postDelayed(runnable, 1000);
        textViewSendVerifyCode.setClickable(false);
    }

    @Override
    public void saveSuccess() {
        // The hide is only scheduled here, one second out, while finish runs at once.
        dissmissDilaog();
        ToastUtils.showToast(this, "保存支付密码成功！");
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showDialog() {
        // Cancels a hide still pending from an earlier dissmissDilaog, which would otherwise hide
        // this newly shown indicator.
        loadingWeakHandler.removeCallbacksAndMessages(null);
        loading.setVisibility(View.VISIBLE);
        loading.show();
    }

    @Override
    public void dissmissDilaog() {
        // Hiding waits one second, so the indicator stays up briefly even when a response is fast.
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.hide();
                loading.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    public void updateUseInfoSuccess() {
        finish();
    }
}
