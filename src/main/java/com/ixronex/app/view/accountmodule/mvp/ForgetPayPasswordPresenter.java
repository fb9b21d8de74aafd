/*
 * Resets the payment password in two steps. sendVerifyCodeSms asks the server to send a
 * verification code for the saved user, then resetPayPassword validates the form and submits the
 * new password with that code. Both use cases receive the saved user's auth_code in the
 * constructor, and the Context is kept only for the network check. Failures show the server's
 * error description and close the dialog. detachView unsubscribes both use cases.
 */
package com.ixronex.app.view.accountmodule.mvp;

import android.content.Context;
import android.text.TextUtils;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.ResetPayPasswordUsecase;
import com.ixronex.app.domain.usecase.member.SendSetPayPasswordVerifyCodeUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.MobileBindVerifyCodeDataEntity;
import com.ixronex.app.utils.FormValidation;
import com.ixronex.app.utils.NetWorkUtil;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

/**
 * Information: presenter
 */

public class ForgetPayPasswordPresenter extends MvpBasePresenter<ForgetPayPasswordView> {

    private ResetPayPasswordUsecase resetPayPasswordUsecase = new ResetPayPasswordUsecase();

    private SendSetPayPasswordVerifyCodeUsecase sendSetPayPasswordVerifyCodeUsecase = new SendSetPayPasswordVerifyCodeUsecase();

    private UserTable userTable;
    private Context context;

    /**
     * Requires a stored user at construction; both use cases keep its auth_code for every request.
     */
    public ForgetPayPasswordPresenter(Context context) {
        this.context = context;
        userTable = UserDaoImpl.getInstance().getUser();
        resetPayPasswordUsecase.setAuth_coded(userTable.auth_code);
        sendSetPayPasswordVerifyCodeUsecase.setAuth_code(userTable.auth_code);
    }

    /**
     * Needs no form input: the request relies only on the auth_code, and on success the view is
     * notified through showGetVerifyCodeSuccess.
     */
    public void sendVerifyCodeSms() {

        sendSetPayPasswordVerifyCodeUsecase.execute(new DefaultSubscriber<MobileBindVerifyCodeDataEntity>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
                getView().dissmissDilaog();
            }

            @Override
            public void onNext(MobileBindVerifyCodeDataEntity entity) {
                getView().showGetVerifyCodeSuccess();
            }
        });
    }

    /**
     * Checks in a fixed order and stops at the first failure, so only one message shows: network
     * first, then verification code, empty password, FormValidation.isPassword, and finally the
     * match. For example, with no network and an empty form, only the network message appears.
     */
    private boolean checkInPut() {
        String newPwd = getView().getNewPassword();
        String confirmPwd = getView().getConfirmPassword();
        String verifyCode = getView().getVerifyCode();
        if (!NetWorkUtil.isNetworkConnected(context)) {
            getView().showMessage("网络有点问题，稍后再试");
            return false;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            getView().showMessage("请输入验证码");
            return false;
        }

        if (TextUtils.isEmpty(newPwd)) {
            getView().showMessage("请输入新密码");
            return false;
        }

        if (!FormValidation.isPassword(newPwd)) {
            getView().showMessage("新密码无效");
            return false;
        }

        // Runs only after the new password has passed validation, so an empty confirmation fails
        // here as a mismatch.
        if (!confirmPwd.equals(newPwd)) {
            getView().showMessage("两次输入的密码不一致");
            return false;
        }

        return true;
    }


    public void resetPayPassword() {

        if (!checkInPut())
            return;
        // The dialog opens only once validation succeeds; the request reads the fields from the
        // view again.
        getView().showDialog();
        resetPayPasswordUsecase.setPaypass(getView().getNewPassword());
        resetPayPasswordUsecase.setVerify(getView().getVerifyCode()); //验证码
        resetPayPasswordUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
                getView().dissmissDilaog();
            }

            @Override
            public void onNext(Boolean success) {
                getView().resetSuccess();
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        resetPayPasswordUsecase.unsubscribe();
        sendSetPayPasswordVerifyCodeUsecase.unsubscribe();
    }

}
