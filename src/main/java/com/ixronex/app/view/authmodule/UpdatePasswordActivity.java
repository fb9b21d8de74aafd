/*
 * Lets the user set a new password after phone verification. It is started with a mobile number
 * and a verify code, checks that the two password fields match, and only then asks
 * UpdatePasswordPresenter to submit. The presenter reads the password, mobile and code back
 * through this activity's UpdatePasswordView getters and reports through findSucess or showError.
 * Those show a snackbar, and findSucess also closes the screen. onCreate must create and attach
 * the presenter before the done button can be clicked, and must bind the views before initViews
 * touches the toolbar.
 */
package com.ixronex.app.view.authmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.utils.SoftInputUtil;
import com.ixronex.app.view.authmodule.mvp.UpdatePasswordPresenter;
import com.ixronex.app.view.authmodule.mvp.UpdatePasswordView;
import com.ixronex.app.widget.toolbar.Toolbar;

public class UpdatePasswordActivity extends BaseMvpActivity<UpdatePasswordView, UpdatePasswordPresenter> implements UpdatePasswordView {

    /**
     * The same instance is passed to setPresenter, and onButtonDoneClick calls it directly.
     */
    private UpdatePasswordPresenter updatePasswordPresenter;

    private static final String INTENT_KEY_MOBILE = "mobile";
    private static final String INTENT_KEY_VERIFY = "verify";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.editText_confirm_password)
    EditText editTextConfirmPassword;

    private String phoneNumber;
    private String verify;

    /**
     * Matching is an exact string comparison, so two empty fields count as equal and are
     * submitted. Only a mismatch stops the request and shows a snackbar. The keyboard is hidden
     * before either outcome.
     */
    @OnClick(R.id.button_done)
    void onButtonDoneClick() {
        SoftInputUtil.hide(editTextPassword);
        if (editTextConfirmPassword.getText().toString().equals(editTextPassword.getText().toString())) {
            updatePasswordPresenter.findPassword();
        } else {
            snackbarMessage("密码不一致");
        }
    }

    /**
     * Stores the extras under the keys onCreate reads back. A null mobile or verify is passed
     * through and later returned unchanged by getMobile or getVerify.
     */
    public static void luach(Context context,String mobile,String verify){
        Intent intent=new Intent(context,UpdatePasswordActivity.class);
        intent.putExtra(INTENT_KEY_MOBILE,mobile);
        intent.putExtra(INTENT_KEY_VERIFY,verify);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        updatePasswordPresenter = createPresenter();
        setPresenter(updatePasswordPresenter);
        updatePasswordPresenter.attachView(this);
        // The extras are read once here; if they are missing, both fields stay null.
        phoneNumber = getIntent().getStringExtra(INTENT_KEY_MOBILE);
        verify = getIntent().getStringExtra(INTENT_KEY_VERIFY);
        // Binding must follow setContentView so the views exist, and must precede initViews, which
        // uses toolbar.
        ButterKnife.bind(this);
        initViews();
    }

    @NonNull
    @Override
    public UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter();
    }

    @Override
    protected void initViews() {
        toolbar.setMainBackgroundColor(Color.TRANSPARENT);
        toolbar.setTitle("设置密码");
        toolbar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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

    @Override
    public void findSucess() {
        snackbarMessage("找回密码成功");
        finish();
    }

    @Override
    public void showError(String msg) {
        snackbarMessage(msg);
    }


}
