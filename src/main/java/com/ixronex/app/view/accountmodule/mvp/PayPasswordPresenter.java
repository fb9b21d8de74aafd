/*
 * Drives the pay-password screen: it loads the stored user once, gives that user's auth code to
 * the use cases, and reads every input from PayPasswordView when a call starts. Setting a password
 * runs a chain: a local input check, a server check of the SMS code, the set call with old and new
 * password, and finally a refresh of user info. Resetting sends the new password and the code in
 * one call. Each server error shows the error's description and closes the progress dialog, and
 * detachView unsubscribes all four use cases.
 */
package com.ixronex.app.view.accountmodule.mvp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.ResetPayPasswordUsecase;
import com.ixronex.app.domain.usecase.member.SendSetPayPasswordVerifyCodeUsecase;
import com.ixronex.app.domain.usecase.member.SetPayPasswordUsecase;
import com.ixronex.app.domain.usecase.member.VerifyCodeValidUsecase;
import com.ixronex.app.manger.LoginCallBck;
import com.ixronex.app.manger.MemberManger;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MobileBindVerifyCodeDataEntity;
import com.ixronex.app.utils.NetWorkUtil;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class PayPasswordPresenter extends MvpBasePresenter<PayPasswordView> {

    private SetPayPasswordUsecase setPayPasswordUsecase = new SetPayPasswordUsecase();
    private SendSetPayPasswordVerifyCodeUsecase sendSetPayPasswordVerifyCodeUsecase = new SendSetPayPasswordVerifyCodeUsecase();
    private ResetPayPasswordUsecase resetPayPasswordUsecase = new ResetPayPasswordUsecase();
    private VerifyCodeValidUsecase verifyCodeValidUsecase = new VerifyCodeValidUsecase();
    /**
     * Loaded once in the constructor; its auth_code and mobile are read again on every code check.
     */
    private UserTable userTable;
    /**
     * Assigned only in the constructor, so it keeps the value the user had when this presenter was
     * built.
     */
    private boolean hasOldPwd;
    private Context context;

    /**
     * Reads the stored user's fields at once, so a user record must already exist when the
     * presenter is created.
     */
    public PayPasswordPresenter(Context context) {
        userTable = UserDaoImpl.getInstance().getUser();
        setPayPasswordUsecase.setAuth_coded(userTable.auth_code);
        sendSetPayPasswordVerifyCodeUsecase.setAuth_code(userTable.auth_code);
        resetPayPasswordUsecase.setAuth_coded(userTable.auth_code);
        hasOldPwd = userTable.isHaspaypass();
        this.context = context;
    }

    /**
     * Uses getView directly, so call it after the view is attached.
     */
    public void init() {
        Log.d("pwd", hasOldPwd + "");
        if (!hasOldPwd) {
            getView().showNoOldPassword();
        }
    }

    /**
     * Only the error path dismisses the dialog; success just tells the view that the code was
     * sent.
     */
    public void sendVerifyCodeSms() {
        sendSetPayPasswordVerifyCodeUsecase.execute(new DefaultSubscriber<MobileBindVerifyCodeDataEntity>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                getView().showMessage(error.getError().getDesp());
                getView().dissmissDilaog();
            }

            @Override
            public void onNext(MobileBindVerifyCodeDataEntity o) {
                getView().showGetVerifyCodeSuccess();
            }
        });
    }

    /**
     * The new password and code are read from the view and set on the use case just before
     * execute, so each run sends the current field values.
     */
    public void resetPayPassword() {
        if (!checkInPut()) return;
        getView().showDialog();
        resetPayPasswordUsecase.setPaypass(getView().getNewPassword());
        resetPayPasswordUsecase.setVerify(getView().getVerifyCode());
        resetPayPasswordUsecase.execute(new DefaultSubscriber<Boolean>() {

            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                getView().showMessage(error.getError().getDesp());
                getView().dissmissDilaog();
            }

            @Override
            public void onNext(Boolean b) {
                getView().saveSuccess();
            }
        });
    }

    /**
     * Checks run in this order: network, non-empty new password, confirm match, non-empty code.
     * The first failure shows its message and returns false; for example, new "1234" with confirm
     * "1235" passes the empty check and stops at the match check. The old password is not checked
     * here.
     */
    private boolean checkInPut() {
        String newPwd = getView().getNewPassword();
        String confirmPwd = getView().getConfirmPassword();
        String verifyCode = getView().getVerifyCode();

        if (!NetWorkUtil.isNetworkConnected(context)) {
            getView().showMessage("网络有点问题，稍后再试");
            return false;
        }
        if (TextUtils.isEmpty(newPwd)) {
            getView().showMessage("请输入支付密码");
            return false;
        } else if (!newPwd.equals(confirmPwd)) {
            getView().showMessage("确认密码与支付密码不一致");
            return false;
        } else if (TextUtils.isEmpty(verifyCode)) {
            getView().showMessage("请输入验证码");
            return false;
        }

        return true;

    }

    /**
     * Validates, shows the dialog, then hands off to verifyCodeValid, which validates again before
     * any network call.
     */
    public void setSetPayPassword() {
        if (!checkInPut()) {
            return;
        }
        getView().showDialog();
        verifyCodeValid();
    }


    public void verifyCodeValid() {
        if (!checkInPut()) {
            return;
        }
        String verifyCode = getView().getVerifyCode();
        verifyCodeValidUsecase.setAuth_code(userTable.auth_code);
        verifyCodeValidUsecase.setMobile(userTable.mobile);
        verifyCodeValidUsecase.setVerify(verifyCode);
        verifyCodeValidUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                getView().showMessage(error.getError().getDesp());
                getView().dissmissDilaog();
            }

            @Override
            public void onNext(Boolean o) {
                // The Boolean is the server's verdict: true goes on to setPayPassword with the
                // dialog still open, and false only closes the dialog.
                if(o)
                    setPayPassword();
                else
                    getView().dissmissDilaog();
            }
        });
    }

    /**
     * On success the view is told first, then updateUseInfo asks MemberManger for fresh user info.
     */
    private void setPayPassword() {
        String oldPwd = getView().getOldPassword();
        String newPwd = getView().getNewPassword();
        setPayPasswordUsecase.setOldpaypass(oldPwd);
        setPayPasswordUsecase.setPaypass(newPwd);
        setPayPasswordUsecase.execute(new DefaultSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean aBoolean) {
                getView().saveSuccess();
                updateUseInfo();
            }

            @Override
            protected void onErrorResponse(ErrorResponseEntity error) {
                getView().showMessage(error.getError().getDesp());
                getView().dissmissDilaog();
            }
        });
    }

    /**
     * Both outcomes are reported to the view; this step does not close the dialog.
     */
    private void updateUseInfo() {
        MemberManger.getInstance().updateUserInfo(new LoginCallBck() {
            @Override
            public void onSuccess() {
                getView().updateUseInfoSuccess();
            }

            @Override
            public void onError(String msg) {
                getView().showMessage(msg);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        setPayPasswordUsecase.unsubscribe();
        sendSetPayPasswordVerifyCodeUsecase.unsubscribe();
        resetPayPasswordUsecase.unsubscribe();
        verifyCodeValidUsecase.unsubscribe();
    }
}
