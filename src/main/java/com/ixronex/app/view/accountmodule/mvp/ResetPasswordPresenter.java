/*
 * Validates a change-password form and sends the old and new passwords to the server through
 * ReSetPwdUsecase, then reports the outcome to the attached ResetPasswordView. The use case gets
 * the stored user's auth code once, at construction. resetPassword runs checkInPut first, and only
 * input that passes shows the dialog and executes the request. detachView unsubscribes the use
 * case after the view is gone.
 */
package com.ixronex.app.view.accountmodule.mvp;

import com.ixronex.app.dao.impl.UserDaoImpl;
import com.ixronex.app.dao.table.UserTable;
import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.member.ReSetPwdUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.utils.FormValidation;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ResetPasswordPresenter extends MvpBasePresenter<ResetPasswordView> {

    private ReSetPwdUsecase reSetPwdUsecase;
    private UserTable userTable;

    /**
     * getUser() is dereferenced directly, so a user record must already be stored before this
     * presenter is created, and the auth code is fixed for the presenter's lifetime.
     */
    public ResetPasswordPresenter() {
        reSetPwdUsecase = new ReSetPwdUsecase();
        userTable = UserDaoImpl.getInstance().getUser();
        reSetPwdUsecase.setAuth_code(userTable.auth_code);
    }

    /**
     * The rules are checked in order, and only the first failure's message is shown. For example,
     * new "abc" with confirm "xyz" reports the format rule, not the mismatch. The view's getters
     * must not return null, since equals is called on them.
     */
    private boolean checkInPut() {
        String oldPwd = getView().getOldPassword();
        String newPwd = getView().getNewPassword();
        String confirmPwd = getView().getConfirmPassword();

        if (!FormValidation.isPassword(newPwd)) {
            getView().showMessage("新密码应该为6到12位字母和数字组合密码！");
            return false;
        } else if (!newPwd.equals(confirmPwd)) {
            getView().showMessage("确认密码与新密码不一致！");
            return false;
        } else if (oldPwd.equals(newPwd)) {
            getView().showMessage("新密码不能与旧密码一致！");
            return false;
        } else {
            return true;
        }
    }

    public void resetPassword() {
        if (checkInPut()) {
            getView().showDialog();
            String oldPwd = getView().getOldPassword();
            String newPwd = getView().getNewPassword();
            reSetPwdUsecase.setPassword(oldPwd);
            reSetPwdUsecase.setNew_password(newPwd);
            // onNext shows success through saveSuccess, while an error response shows the server's
            // description and closes the dialog.
            reSetPwdUsecase.execute(new DefaultSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    getView().saveSuccess();
                }

                @Override
                protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                    getView().showMessage(errorResponseEntity.getError().getDesp());
                    getView().dissmissDilaog();
                }
            });
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Stops a pending request so its callbacks don't call getView() after detaching.
        reSetPwdUsecase.unsubscribe();
    }
}
