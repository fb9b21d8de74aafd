/*
 * Runs the forgotten-password screen. The user enters a phone number and asks the presenter for an
 * SMS code, then enters the code and taps next so the presenter can check it. On success,
 * UpdatePasswordActivity opens with the phone and code, and this screen finishes. After a code is
 * sent, a 30-second countdown on the send label, driven by a WeakHandler runnable, blocks
 * resending. onStop pauses it and onStart resumes it. An SmsObserver registered in onCreate and
 * unregistered in onDestroy toasts incoming messages that pass its filter.
 */
package com.ixronex.app.view.authmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.toolbox.sms.SmsObserver;
import com.ixronex.app.toolbox.sms.VerificationCodeSmsFilter;
import com.ixronex.app.utils.SoftInputUtil;
import com.ixronex.app.view.authmodule.mvp.ForgetPasswordPresenter;
import com.ixronex.app.view.authmodule.mvp.ForgetPasswordView;
import com.ixronex.app.widget.toolbar.Toolbar;

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordView, ForgetPasswordPresenter> implements
        ForgetPasswordView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editText_phone_number)
    EditText editTextPhoneNumber;
    @BindView(R.id.editText_send_verify_code)
    EditText editTextSendVerifyCode;
    @BindView(R.id.textView_send_verify_code)
    TextView textViewSendVerifyCode;

    /**
     * Created and attached in onCreate before initViews, so click handlers always find it set.
     */
    private ForgetPasswordPresenter forgetPasswordPresenter;

    private WeakHandler weakHandler = new WeakHandler();
    /**
     * Messages that pass the VerificationCodeSmsFilter built with "1069" are shown as a long
     * toast. The observer only listens between registerSMSObserver and unregisterSMSObserver.
     */
    SmsObserver smsObserver = new SmsObserver(this, smsContent -> Toast.makeText(this, smsContent, Toast
            .LENGTH_LONG).show(), new VerificationCodeSmsFilter("1069"));


    @OnClick(R.id.button_next_action)
    void onButtonNextActionClick() {
      forgetPasswordPresenter.validVerifyCode();
    }


    public static void luach(Context from) {
        Intent intent = new Intent(from, ForgetPasswordActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        forgetPasswordPresenter = (ForgetPasswordPresenter) createPresenter();
        setPresenter(forgetPasswordPresenter);
        forgetPasswordPresenter.attachView(this);
        initViews();
        smsObserver.registerSMSObserver();
    }

    @NonNull
    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(Color.TRANSPARENT);
        toolbar.setTitle("忘记密码");
        toolbar.setLeftIcon(R.drawable.ico_close);
        toolbar.setLeftClick(v -> finish());
        // Hides the keyboard before asking the presenter to send a code to the entered number.
        textViewSendVerifyCode.setOnClickListener(v -> {
            SoftInputUtil.hide(editTextPhoneNumber);
            forgetPasswordPresenter.getVerifyCode();
        });
    }

    @Override
    public void showError() {

    }

    @Override
    public void showMessage(String msg) {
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

    @Override
    public void showGetVerifyCodeSuccess() {
        snackbarMessage("获取验证码成功，注意查收");
        // The label's clickable state doubles as the "countdown running" flag that onStart reads.
        // Removing any queued runnable before posting keeps a second runnable from making the
        // count drop twice per second.
        time = 30;
        textViewSendVerifyCode.setClickable(false);
        weakHandler.removeCallbacks(runnable);
        weakHandler.post(runnable);
    }

    @Override
    public void valideSuccess() {
        // Passes the phone and code as they read in the fields at this moment.
        UpdatePasswordActivity.luach(this, getPhone(), getVerifyCode());
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes a countdown that onStop interrupted.
        if (!textViewSendVerifyCode.isClickable()) {
            weakHandler.removeCallbacks(runnable);
            // Delayed by one second because the current count is already on screen.
            weakHandler.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops ticks while the screen is not visible; time keeps its value, so onStart continues
        // from where it stopped.
        weakHandler.removeCallbacks(runnable);
    }

    /**
     * Seconds left in the countdown. showGetVerifyCodeSuccess resets it to 30.
     */
    private int time = 30;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The first run happens right away, so the label shows "29s..." at once and counts
            // down every second. When time reaches 0, the label text resets, the label becomes
            // clickable again and nothing is reposted.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops listening for incoming SMS so the observer doesn't outlive the activity.
        smsObserver.unregisterSMSObserver();
    }
}
