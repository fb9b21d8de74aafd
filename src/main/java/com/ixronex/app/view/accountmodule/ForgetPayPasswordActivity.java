/*
 * Runs the screen for resetting the pay password with an SMS code, as the view half of an MVP pair
 * whose presenter does the sending and resetting. The send-code label and the toolbar's right
 * action only call the presenter; the presenter then reads the code and both passwords back
 * through the getters and reports through showGetVerifyCodeSuccess, resetSuccess, showMessage and
 * the loading methods. A 60-step countdown on weakHandler blocks resending until it runs out. The
 * activity's own handler, loadingWeakHandler, hides the loading indicator after a delay, and
 * showDialog cancels any hide that is still pending.
 */
package com.ixronex.app.view.accountmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.manger.ResourcesManager;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.view.accountmodule.mvp.ForgetPayPasswordPresenter;
import com.ixronex.app.view.accountmodule.mvp.ForgetPayPasswordView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;
import com.wang.avi.AVLoadingIndicatorView;

public class ForgetPayPasswordActivity extends BaseMvpActivity<ForgetPayPasswordView, ForgetPayPasswordPresenter> implements ForgetPayPasswordView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.editText_send_verify_code)
    EditText editTextSendVerifyCode;
    @BindView(R.id.iv_send_verify_code_delete)
    ImageView ivVerifyCodeDelete;
    @BindView(R.id.textView_send_verify_code)
    TextView textViewSendVerifyCode;
    @BindView(R.id.editText_new_password)
    EditText editTextNewPassword;
    @BindView(R.id.iv_new_pwd_delete)
    ImageView ivNewPwdDelete;
    @BindView(R.id.editText_confirm_new_password)
    EditText editTextConfirmNewPassword;
    @BindView(R.id.iv_confirm_pwd_delete)
    ImageView ivConfirmPwdDelete;
    @BindView(R.id.avi)
    AVLoadingIndicatorView loading;

    /**
     * The same instance is passed to setPresenter and used by every click listener, so it must be
     * assigned before initViews registers them.
     */
    private ForgetPayPasswordPresenter forgetPayPasswordPresenter;

    /**
     * Only drives the resend countdown, so removing its callbacks never touches the pending hide
     * of the loading indicator.
     */
    private WeakHandler weakHandler= new WeakHandler();
    private WeakHandler loadingWeakHandler = new WeakHandler();
    /**
     * Seconds left before resending is allowed. Each tick lowers it first and then shows it, so
     * the label reads 59 one second after a successful send.
     */
    private int time = 60;

    /**
     * Starts the screen with no extras. The phone number comes from the stored user instead.
     */
    public static void luach(Context context){
        Intent intent = new Intent(context,ForgetPayPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_password);
        // Binding has to happen before initViews, because every field used there is set only by
        // ButterKnife.
        ButterKnife.bind(this);
        forgetPayPasswordPresenter = createPresenter();
        setPresenter(forgetPayPasswordPresenter);
        // The view is attached before initViews so the presenter is ready when the first click
        // arrives.
        this.forgetPayPasswordPresenter.attachView(this);
        initViews();
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("短信验证");
        toolbar.setMainBackgroundColor(ResourcesManager.getColor(R.color.white));
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setRightTextColorResources(R.color.text_black);
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        String number = UserDaoImpl.getInstance().getUser().mobile;
        // Masks the middle four of each run of eleven digits. For example, 12345678901 becomes
        // 123****8901. A number without eleven digits in a row is shown unchanged.
        tvPhoneNumber.setText(number.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

        // Only asks the presenter to send. Disabling the label and starting the countdown wait for
        // showGetVerifyCodeSuccess, so a failed send leaves it clickable.
        textViewSendVerifyCode.setOnClickListener(v -> forgetPayPasswordPresenter.sendVerifyCodeSms());

        toolbar.setRightText("确定");
        toolbar.setRightClick(view -> forgetPayPasswordPresenter.resetPayPassword());
        editTextSendVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear icon follows the text length. Clearing through the icon fires this again,
            // which hides the icon.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivVerifyCodeDelete.setVisibility(View.VISIBLE);
                } else {
                    ivVerifyCodeDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        // On focus loss the icon is hidden even when there is text. On focus gain it comes back
        // only if the field is not empty. The two password fields below use the same pattern.
        editTextSendVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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
        editTextNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    ivNewPwdDelete.setVisibility(View.VISIBLE);
                }else{
                    ivNewPwdDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        editTextNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    ivNewPwdDelete.setVisibility(View.INVISIBLE);
                }else{
                    if (editTextNewPassword.getText().toString().length()>0){
                        ivNewPwdDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ivNewPwdDelete.setOnClickListener(v -> editTextNewPassword.setText(""));
        editTextConfirmNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    ivConfirmPwdDelete.setVisibility(View.VISIBLE);
                }else{
                    ivConfirmPwdDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        editTextConfirmNewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    ivConfirmPwdDelete.setVisibility(View.INVISIBLE);
                }else{
                    if (editTextConfirmNewPassword.getText().toString().length()>0){
                        ivConfirmPwdDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        ivConfirmPwdDelete.setOnClickListener(v -> editTextConfirmNewPassword.setText(""));
    }

    @Override
    public void showGetVerifyCodeSuccess() {
        time = 60;
        textViewSendVerifyCode.setClickable(false);
        ToastUtils.showToast(this,"发送验证码成功，请注意查收！");
        // Cancels a countdown already queued before posting a new one, so a second success does
        // not leave two ticks per second lowering the same time.
        weakHandler.removeCallbacks(runnable);
        weakHandler.postDelayed(runnable,1000);
        textViewSendVerifyCode.setClickable(false);
    }

    /**
     * The toast is shown before finish, and the indicator hide is still queued one second out when
     * the activity closes.
     */
    @Override
    public void resetSuccess() {
        dissmissDilaog();
        ToastUtils.showToast(this,"支付密码修改成功");
        finish();
    }

    /**
     * Each run lowers time, then either stops at zero by restoring the label and making it
     * clickable, or shows the remaining seconds and posts itself again one second later. Starting
     * from 60, it ends after 60 runs, about one minute.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time --;
            if (time == 0){
                textViewSendVerifyCode.setText("获取验证码");
                textViewSendVerifyCode.setClickable(true);
            }else{
                textViewSendVerifyCode.setText(time+"s后重试");
                weakHandler.postDelayed(this,1000);
            }
        }
    };

    /**
     * Called once in onCreate. The presenter gets the activity as its constructor argument and is
     * also attached through attachView.
     */
    @NonNull
    @Override
    public ForgetPayPasswordPresenter createPresenter() {
        return new ForgetPayPasswordPresenter(this);
    }

    /**
     * Returns the field text at call time, so the presenter sees whatever is typed when the reset
     * action fires.
     */
    @Override
    public String getNewPassword() {
        return editTextNewPassword.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return editTextConfirmNewPassword.getText().toString();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    public String getVerifyCode() {
        return editTextSendVerifyCode.getText().toString();
    }

    /**
     * Removing all pending callbacks first stops a hide left over from an earlier request from
     * closing this new indicator.
     */
    @Override
    public void showDialog() {
        loadingWeakHandler.removeCallbacksAndMessages(null);
        loading.setVisibility(View.VISIBLE);
        loading.show();
    }

    /**
     * The hide is delayed by one second, so a quick request still shows the indicator briefly. A
     * showDialog within that second cancels the hide.
     */
    @Override
    public void dissmissDilaog() {
        loadingWeakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.hide();
                loading.setVisibility(View.GONE);
            }
        },1000);
    }

    /**
     * Sets the status bar to white to match the toolbar background set in initViews.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }
}
