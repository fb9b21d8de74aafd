/*
 * Collects a payment password for one trade number and submits it through a presenter. The static
 * luach method puts the trade number into the launching Intent. onCreate reads it back, creates
 * and attaches the presenter, passes it the trade number, and then wires the views. The keyboard
 * Done action and the next button share one submit path: setPwd pushes the typed text to the
 * presenter, then bocomPay is called. The presenter answers through bocomPaySuccess, which moves
 * on to the success screen, or through showMessage, which shows a toast.
 */
package com.ixronex.app.view.membermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.utils.ToastUtils;
import com.ixronex.app.utils.Utils;
import com.ixronex.app.view.accountmodule.ForgetPayPasswordActivity;
import com.ixronex.app.view.membermodule.mvp.SecondTrafficPayPasswordPresenter;
import com.ixronex.app.view.membermodule.mvp.SecondTrafficPayPasswordView;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

public class SecondTrafficPayPasswordActivity extends BaseMvpActivity<SecondTrafficPayPasswordView, SecondTrafficPayPasswordPresenter> implements SecondTrafficPayPasswordView {

    private int editTag;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.editText_pwd)
    EditText editTextPwd;
    @BindView(R.id.textView_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.iv_phone_number_delete)
    ImageView ivDelete;
    @BindView(R.id.linearLayout_next)
    LinearLayout linearLayoutNext;
    private SecondTrafficPayPasswordPresenter secondTrafficPayPasswordPresenter;
    /**
     * luach uses this key to write the trade number and onCreate uses it to read it, so both must
     * keep the same string.
     */
    private static final String INTENT_KEY_TRADEO = "tradeno";
    private String tradeno;

    /**
     * 跳转
     */
    public static void luach(Context context, String tradeno) {
        Intent intent = new Intent(context, SecondTrafficPayPasswordActivity.class);
        intent.putExtra(INTENT_KEY_TRADEO, tradeno);
        context.startActivity(intent);
    }


    @Override
    public SecondTrafficPayPasswordPresenter createPresenter() {
        return new SecondTrafficPayPasswordPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_view_secondtrafficpaypassword_pop);
        ButterKnife.bind(this);
        // This is read before the presenter is built so that setTradeno below receives it. If the
        // activity was started without the extra, getStringExtra gives null.
        tradeno = getIntent().getStringExtra(INTENT_KEY_TRADEO);
        secondTrafficPayPasswordPresenter = createPresenter();
        setPresenter(secondTrafficPayPasswordPresenter);
        secondTrafficPayPasswordPresenter.attachView(this);
        secondTrafficPayPasswordPresenter.setTradeno(tradeno);
        initViews();

    }

    @Override
    protected void initViews() {
        toolbar.setTitle("支付密码");
        toolbar.setTitleColorResources(R.color.text_black);
        toolbar.setMainBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setLeftIcon(R.mipmap.ico_back_black);
        toolbar.setLeftClick(v -> onBackPressed());
        // Tapping the background area closes the screen the same way as the toolbar back icon.
        viewBg.setOnClickListener(v -> onBackPressed());
        tvForgetPwd.setOnClickListener(v -> {//忘记密码
            ForgetPayPasswordActivity.luach(this);
        });
        editTextPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear icon's space in the layout while it
                // is hidden.
                if (s.length() > 0) ivDelete.setVisibility(View.VISIBLE);
                else ivDelete.setVisibility(View.INVISIBLE);
            }
        });
        ivDelete.setOnClickListener(v -> {//清空密码
            // Setting empty text fires afterTextChanged above, which hides this icon again.
            editTextPwd.setText("");
        });
        editTextPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {//设置完成的监听
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits, and only when Utils.isFastClick(v) returns true.
                // Returning true consumes the action, while false leaves every other action to the
                // editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && Utils.isFastClick(v)) {//支付密码完成的键
                    // setPwd runs before bocomPay so the presenter holds the field's text at the
                    // moment of submission.
                    secondTrafficPayPasswordPresenter.setPwd(editTextPwd.getText().toString());
                    secondTrafficPayPasswordPresenter.bocomPay();
                    return true;
                }
                return false;
            }
        });
        linearLayoutNext.setOnClickListener(v -> {//输入完成的按钮监听
            // This uses the same guard and the same two-step submit as the Done key, so both entry
            // points behave alike.
            if (Utils.isFastClick(v)) {
                secondTrafficPayPasswordPresenter.setPwd(editTextPwd.getText().toString());
                secondTrafficPayPasswordPresenter.bocomPay();
            }
        });
    }

    @Override
    public String getPwd() {
        return editTextPwd.getText().toString();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void bocomPaySuccess(Boolean isSuccess) {
        // The Boolean argument is not read. Any call here opens the success screen with the trade
        // number received at launch, then finishes this activity so back navigation skips it.
        PaySuccessActivity.luach(this, tradeno);
        finish();//销毁页面
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
