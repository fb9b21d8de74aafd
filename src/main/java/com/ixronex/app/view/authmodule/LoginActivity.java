/*
 * Runs the phone-and-password login screen. The next button hides the keyboard and calls the
 * presenter's login, which reads input through getPhoneNum and getPassword. The presenter then
 * drives showStartLogin, which shows a progress dialog, followed by loginSuccess or showLoginFail.
 * The forget-password link opens ForgetPasswordActivity. onStop always dismisses the dialog.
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
import com.ixronex.app.model.entity.RenewDataEntity;
import com.ixronex.app.utils.SoftInputUtil;
import com.ixronex.app.view.authmodule.mvp.LoginPresenter;
import com.ixronex.app.view.authmodule.mvp.LoginView;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;

public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editText_phone_number)
    EditText editTextPhoneNumber;
    @BindView(R.id.editText_textview_password)
    EditText editTextTextviewPassword;


    /**
     * Created once in onCreate and reused. It is shown by showStartLogin and dismissed on failure
     * and in onStop.
     */
    private Dialog mDialog;
    private LoginPresenter loginPresenter;

    @OnClick(R.id.button_next_action)
    void onButtonNextActionClick() {
        // Closes the keyboard before login starts so it doesn't cover the dialog or messages.
        SoftInputUtil.hide(editTextPhoneNumber);
        loginPresenter.login();

    }

    @OnClick(R.id.textview_forget_password)
    void onTextViewForgetPasswordClick() {
        ForgetPasswordActivity.luach(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity Context, such as an application
     * context.
     */
    public static void luach(Context from) {
        Intent intent = new Intent(from, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginPresenter = (LoginPresenter) createPresenter();
        setPresenter(loginPresenter);
        loginPresenter.attachView(this);
        // Built before any click can reach showStartLogin, which uses it without a null check.
        mDialog = DialogUtils.createMovieDialog(this);
        initViews();
    }

    @NonNull
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(Color.TRANSPARENT);
        toolbar.setTitle("登录");
        toolbar.setLeftClick(v -> finish());
    }


    @Override
    public String getPassword() {
        return editTextTextviewPassword.getText().toString();
    }

    @Override
    public String getPhoneNum() {
        return editTextPhoneNumber.getText().toString();
    }

    @Override
    public void showMessage(String message) {
        snackbarMessage(message);
    }

    /**
     * The layout argument isn't read. The progress dialog isn't dismissed here, because finish()
     * leads to onStop, which dismisses it.
     */
    @Override
    public void loginSuccess(String layout) {
        snackbarMessage("登录成功");
        finish();
    }

    @Override
    public void showStartLogin() {
        mDialog.show();
    }

    @Override
    public void showLoginFail(String msg) {
        mDialog.dismiss();
        snackbarMessage(msg);
    }

    // The SMS-code, one-tap and third-party parts of LoginView belong to LoginOrRegActivity; this
    // screen has none of them.
    @Override
    public String getVerifyCode() {
        return null;
    }

    @Override
    public void showGetVerifyCodeSuccess(RenewDataEntity renewDataEntity) {
    }

    @Override
    public void showError(String msg) {
        snackbarMessage(msg);
    }

    @Override
    public void bindPhoneFailed(String openId, String type, String shotImgUrl, String nickName) {
    }

    @Override
    public void showLoginMode(String mode) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps the dialog from outliving a screen that has stopped, both after
        // loginSuccess finishes and when the user leaves mid-request.
        mDialog.dismiss();
    }
}
