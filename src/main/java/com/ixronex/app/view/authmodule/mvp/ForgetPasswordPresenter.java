/*
 * Drives the forgotten-password screen in two steps: getVerifyCode sends a code to the phone
 * number taken from the view, and validVerifyCode checks the entered code against that number.
 * Both steps reuse use case objects held in fields, configured through setters before each execute
 * call. Results and server error descriptions go back through ForgetPasswordView, and detachView
 * unsubscribes both use cases.
 */
package com.ixronex.app.view.authmodule.mvp;

import com.ixronex.app.domain.DefaultSubscriber;
import com.ixronex.app.domain.usecase.auth.SendForgetVerifyUsecase;
import com.ixronex.app.domain.usecase.auth.ValidVerifyCodeUsecase;
import com.ixronex.app.model.entity.ErrorResponseEntity;
import com.ixronex.app.model.entity.RenewDataEntity;
import com.ixronex.app.utils.FormValidation;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ForgetPasswordPresenter extends MvpBasePresenter<ForgetPasswordView> {

    private SendForgetVerifyUsecase verifyCodeUsecase = new SendForgetVerifyUsecase();
    private ValidVerifyCodeUsecase validVerifyCodeUsecase = new ValidVerifyCodeUsecase();

    public void getVerifyCode() {
        String phone = getView().getPhone();
        // An invalid number only produces a message; no request is sent.
        if (!FormValidation.isMobile(phone)) {
            getView().showMessage("手机号不合法");
        } else {
            verifyCodeUsecase.setMobile(phone);
            verifyCodeUsecase.execute(new DefaultSubscriber<RenewDataEntity>() {
                @Override
                protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                    getView().showMessage(errorResponseEntity.getError().getDesp());
                }

                @Override
                public void onNext(RenewDataEntity result) {
                    getView().showGetVerifyCodeSuccess();
                }
            });
        }

    }

    /**
     * Unlike getVerifyCode, this sends the phone number and code without any local check, so an
     * empty code still reaches the use case.
     */
    public void validVerifyCode() {
        validVerifyCodeUsecase.setMobile(getView().getPhone());
        validVerifyCodeUsecase.setVerify(getView().getVerifyCode());
        validVerifyCodeUsecase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            protected void onErrorResponse(ErrorResponseEntity errorResponseEntity) {
                getView().showMessage(errorResponseEntity.getError().getDesp());
            }

            @Override
            public void onNext(Boolean result) {
                getView().showMessage("校验成功");
                getView().valideSuccess();
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        verifyCodeUsecase.unsubscribe();
        validVerifyCodeUsecase.unsubscribe();
    }
}
