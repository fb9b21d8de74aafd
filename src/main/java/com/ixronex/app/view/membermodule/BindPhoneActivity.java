/*
 * Screen for binding a phone number to an account, with open_id, type, avatar URL and nickname
 * read from the launching intent's extras. onCreate reads the extras, builds the presenter, wires
 * the click and text listeners, and only then attaches the view. The presenter reads the inputs
 * through getMobile and getVerify and reports back through showError, showSendVerifySuccess and
 * showBindSuccess. After a code is sent, a runnable posted on a WeakHandler once a second counts
 * the send button down from 60; onDestroy removes it. A successful bind returns auth_code to the
 * caller with result code 1 and closes the screen.
 */
package com.ixronex.app.view.membermodule;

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
import com.ixronex.app.model.entity.MobileBindVerifyCodeDataEntity;
import com.ixronex.app.utils.ImageUtils;
import com.ixronex.app.utils.SoftInputUtil;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.membermodule.mvp.BindPhonePresenter;
import com.ixronex.app.view.membermodule.mvp.BindPhoneView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;

/**
 * 绑定手机号
 */

public class BindPhoneActivity extends BaseMvpActivity<BindPhoneView, BindPhonePresenter> implements BindPhoneView {
    @BindView(R.id.imageView_close)
    ImageView imageViewClose;
    @BindView(R.id.editText_phone_number)
    EditText editTextPhoneNumber;
    @BindView(R.id.editText_send_verify_code)
    EditText editTextVerifyCode;
    @BindView(R.id.textView_send_verify_code)
    TextView textViewVerifyCode;
    @BindView(R.id.textView_next_action)
    TextView textViewNextAction;
    private BindPhonePresenter bindPhonePresenter;
    @BindView(R.id.imageView_logo)
    SimpleDraweeView imageViewLogo;
    @BindView(R.id.textView_nickname)
    TextView textViewNickname;
    @BindView(R.id.imageView_delete)
    ImageView imageViewDelete;
    /**
     * Extra keys for the values read in onCreate; luach puts none of them, so all four fields are
     * null when the screen is started that way.
     */
    private static final String INTENT_OPEN_ID = "open_id";
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_FIGUREURL = "figureurl";
    private static final String INTENT_NICKNAME = "nickname";
    private String open_id;
    private String type;
    private String figureurl;
    private String nickname;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
     */
    public static void luach(Context mContext) {

        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        open_id = getIntent().getStringExtra(INTENT_OPEN_ID);
        type = getIntent().getStringExtra(INTENT_TYPE);
        figureurl = getIntent().getStringExtra(INTENT_FIGUREURL);
        nickname = getIntent().getStringExtra(INTENT_NICKNAME);
        // The presenter is stored before initViews because the click listeners set up there call
        // bindPhonePresenter directly.
        bindPhonePresenter = createPresenter();
        setPresenter(bindPhonePresenter);
        initViews();
        bindPhonePresenter.attachView(this);
    }


    @Override
    protected void initViews() {
        ImageUtils.load(imageViewLogo, figureurl);
        textViewNickname.setText(nickname);

        imageViewClose.setOnClickListener(v
                -> BindPhoneActivity.this.finish());

        textViewVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when Utils.isFastClick returns true for this view.
                if (Utils.isFastClick(v)) {
                    bindPhonePresenter.sendVerifyCode(type);
                }
            }
        });

        textViewNextAction.setOnClickListener(v -> {
            // open_id and type come from the intent; the phone number and code are pulled by the
            // presenter through getMobile and getVerify.
            bindPhonePresenter.bindPhone(open_id, type);
            SoftInputUtil.hide(v);
        });

        imageViewDelete.setOnClickListener(v -> {
            // Emptying the field fires the shared TextWatcher, which then hides this delete icon.
            editTextPhoneNumber.setText("");
        });

        // One watcher serves both fields, so an edit in either one re-checks the state of both.
        TextChange listener = new TextChange();
        editTextPhoneNumber.addTextChangedListener(listener);
        editTextVerifyCode.addTextChangedListener(listener);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));
    }

    @NonNull
    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showBindDialog() {

    }

    @Override
    public void showSendVerifySuccess(MobileBindVerifyCodeDataEntity mobileBindVerifyCodeDataEntity) {
        ToastUtils.showToast(this, "发送验证码成功！");
        // Restarts the countdown: the pending tick is removed first so that two chains never run
        // at once and the count never drops twice per second; the first tick, one second later,
        // shows "59s后重试".
        time = 60;
        weakHandler.removeCallbacks(runnable);
        weakHandler.postDelayed(runnable, 1000);
    }

    @Override
    public void showBindSuccess(String auth_code) {
        ToastUtils.showToast(this, "绑定手机号成功");
        Intent intent = new Intent();
        intent.putExtra("auth_code", auth_code);
        // The result code is 1, not RESULT_OK, so the caller has to test for 1 to read auth_code.
        setResult(1, intent);
        finish();
    }

    @Override
    public String getMobile() {
        return editTextPhoneNumber.getText().toString();
    }

    @Override
    public String getVerify() {
        return editTextVerifyCode.getText().toString();
    }

    private WeakHandler weakHandler = new WeakHandler();
    /**
     * Seconds left in the countdown; set to 60 by showSendVerifySuccess and decremented by each
     * tick.
     */
    private int time = 0;

    // 验证码倒计时，每秒刷新一次按钮文字
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: starting at 60, ticks show 59s down to 1s; the tick that reaches 0 restores
            // the text and clickability and does not post again, which ends the chain.
            time--;

            if (time == 0) {
                textViewVerifyCode.setText("获取验证码");
                textViewVerifyCode.setClickable(true);
            } else {
                textViewVerifyCode.setClickable(false);
                textViewVerifyCode.setText(time + "s后重试");
                weakHandler.postDelayed(this, 1000);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a tick that may still be pending, so it cannot update views after the activity
        // is destroyed.
        weakHandler.removeCallbacks(runnable);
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

            if (editTextPhoneNumber.getText().toString().length() > 0) {
                imageViewDelete.setVisibility(View.VISIBLE);
            } else {
                imageViewDelete.setVisibility(View.GONE);
            }

            // The next button is made clickable and styled as active only when both fields are
            // non-empty; otherwise it gets the unclickable style.
            if (editTextPhoneNumber.getText().toString().length() > 0
                    && editTextVerifyCode.getText().toString().length() > 0) {
                textViewNextAction.setClickable(true);
                textViewNextAction.setBackgroundResource(R.drawable.bg_button_login_selector);
                textViewNextAction.setTextColor(getResources().getColor(R.color.white));
            } else {
                textViewNextAction.setClickable(false);
                textViewNextAction.setBackgroundResource(R.drawable.bg_button_login_unclickable);
                textViewNextAction.setTextColor(getResources().getColor(R.color.login_unclick));
            }
        }
    }
}
