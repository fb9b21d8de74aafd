/*
 * Screen for changing the account password. It binds its views with ButterKnife, then creates and
 * attaches a ResetPasswordPresenter, and it implements ResetPasswordView. That lets the presenter
 * read the old, new and confirmation fields and drive the dialog and messages. Tapping the
 * toolbar's right text starts the reset. On success the screen shows a message, hides the progress
 * dialog and closes itself after a short delay.
 */
package com.ixronex.app.view.accountmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixronex.app.R;
import com.ixronex.app.base.BaseMvpActivity;
import com.ixronex.app.manger.ResourcesManager;
import com.ixronex.app.view.accountmodule.mvp.ResetPasswordPresenter;
import com.ixronex.app.view.accountmodule.mvp.ResetPasswordView;
import com.ixronex.app.view.authmodule.ForgetPasswordActivity;
import com.ixronex.app.widget.DialogUtils;
import com.ixronex.app.widget.toolbar.Toolbar;
import com.jaeger.library.StatusBarUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ResetPwdActivity extends BaseMvpActivity<ResetPasswordView,ResetPasswordPresenter> implements ResetPasswordView {
    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.editText_old_password)
    EditText editTextOldPassword;
    @BindView(R.id.linearLayout_old_pwd_container)
    LinearLayout linearLayoutOldPwdContainer;
    @BindView(R.id.editText_new_password)
    EditText editTextNewPassword;
    @BindView(R.id.editText_confirm_new_password)
    EditText editTextConfirmNewPassword;
    @BindView(R.id.textview_forget_pwd)
    TextView textviewForgetPwd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private ResetPasswordPresenter resetPasswordPresenter;
    private Dialog dialog;

    /**
     * Starts this screen with a plain intent and no extras.
     */
    public static void luach(Context context){
        Intent intent = new Intent(context,ResetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // ButterKnife.bind must follow setContentView so the annotated views exist in the
        // hierarchy. initViews runs last because it dereferences fab, toolbar and
        // textviewForgetPwd.
        ButterKnife.bind(this);
        // The presenter is kept in a field as well as handed to the base class, because the
        // toolbar click in initViews calls it directly. Attaching the view first means a click can
        // already reach these getters.
        resetPasswordPresenter = createPresenter();
        setPresenter(resetPasswordPresenter);
        resetPasswordPresenter.attachView(this);
        initViews();
    }

    @NonNull
    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    protected void initViews() {
        // The dialog is created once here and reused by showDialog and dissmissDilaog. Until
        // initViews has run, the field is null.
        dialog = DialogUtils.createMovieDialog(this);
        fab.setOnClickListener(v->onBackPressed());
        toolbar.setTitle("账户密码修改");
        toolbar.setMainBackgroundColor(ResourcesManager.getColor(R.color.header_color_2b));
        toolbar.setRightText("保存");
        // Saving is triggered from the toolbar's right text, not a button in the layout. The
        // presenter reads the inputs back through the getters below.
        toolbar.setRightClick(view -> resetPasswordPresenter.resetPassword());
        textviewForgetPwd.setOnClickListener(view -> ForgetPasswordActivity.luach(this));
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.header_color_2b));
    }

    @Override
    public String getOldPassword() {
        // Returns the raw field text without trimming, so surrounding spaces reach the presenter
        // unchanged.
        return editTextOldPassword.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return editTextNewPassword.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return editTextConfirmNewPassword.getText().toString();
    }

    @Override
    public void saveSuccess() {
        snackbarMessage("修改密码成功！");
        dissmissDilaog();
        // finish() runs 200 ms later. Observable.timer emits on the computation scheduler by
        // default, so observeOn moves the callback to the main thread.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> finish());

    }

    @Override
    public void showMessage(String msg) {
        snackbarMessage(msg);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void dissmissDilaog() {
        dialog.dismiss();
    }
}
