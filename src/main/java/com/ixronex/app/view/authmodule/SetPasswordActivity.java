/*
 * Runs the second step of registration: it receives the phone number and SMS code from the
 * previous screen, collects a password entered twice, and asks SetPasswordPresenter to register.
 * The presenter reads the mobile number, the code and the password back through the getters of
 * SetPasswordView. It then calls showStartReg, regSucess or showError to drive the progress dialog
 * and close the screen.
 */
package com.ixronex.app.view.authmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.utils.SoftInputUtil;
import com.ixronex.app.view.authmodule.mvp.SetPasswordPresenter;
import com.ixronex.app.view.authmodule.mvp.SetPasswordView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public class SetPasswordActivity extends BaseMvpActivity<SetPasswordView, SetPasswordPresenter> implements SetPasswordView {

    /**
     * The keys luach and onCreate must share, or the extras are read as null.
     */
    private static final String INTENT_KEY_MOBILE = "mobile";

    private static final String INTENT_KEY_VERIFY = "verify";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.editText_password)
    EditText editTextPassword;

    @BindView(R.id.editText_confirm_password)
    EditText editTextConfirmPassword;

    private Dialog mDialog;

    private String phoneNumber;

    private String verify;

    /**
     * Hides the keyboard, then registers only when both fields match exactly. Two empty fields
     * also match and are passed on.
     */
    @OnClick(R.id.button_done)
    void onButtonDoneClick() {
        SoftInputUtil.hide(editTextPassword);
        if (editTextConfirmPassword.getText().toString().equals(editTextPassword.getText().toString())) {
            setPasswordPresenter.reg();
        } else {
            snackbarMessage("密码不一致");
        }
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so the context given should be an Activity, as RegActivity
     * passes.
     */
    public static void luach(Context context, String phone, String verify) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(INTENT_KEY_MOBILE, phone);
        intent.putExtra(INTENT_KEY_VERIFY, verify);
        context.startActivity(intent);
    }

    private SetPasswordPresenter setPasswordPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        setPasswordPresenter = (SetPasswordPresenter) createPresenter();
        setPresenter(setPasswordPresenter);
        setPasswordPresenter.attachView(this);
        // The phone number and code come only from the launching intent, and stay null if they
        // were not supplied.
        phoneNumber = getIntent().getStringExtra(INTENT_KEY_MOBILE);
        verify = getIntent().getStringExtra(INTENT_KEY_VERIFY);
        // Binding comes before initViews, which uses the toolbar.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new SetPasswordPresenter();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(Color.TRANSPARENT);
        toolbar.setTitle("设置密码");
        toolbar.setLeftClick(view -> {
            finish();
        });
        // The progress dialog is created here, so showStartReg, regSucess and showError depend on
        // initViews having run.
        mDialog = DialogUtils.createMovieDialog(this);
    }

    @Override
    public String getPassword() {
        return editTextPassword.getText().toString();
    }

    @Override
    public String getMobile() {
        return phoneNumber;
    }

    @Override
    public String getVerify() {
        return verify;
    }

    /**
     * Closes the screen after success; RegActivity already finished itself, so there is no earlier
     * registration step to go back to.
     */
    @Override
    public void regSucess() {
        mDialog.dismiss();
        snackbarMessage("恭喜您注册成功！");
        finish();
    }

    @Override
    public void showError(String msg) {
        snackbarMessage(msg);
        mDialog.dismiss();
    }

    @Override
    public void showStartReg() {
        mDialog.show();
    }
}
