package com.ixronex.app.domain.usecase.auth;

import io.reactivex.Flowable;

/**
 * Logs in, or signs up, with a phone number and the SMS code sent to it. A null inviter is left
 * out of the request.
 */
public class LoginUsecase extends UserUseCase {
    private String mobile;
    private String verifyCode;
    private String inviter;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return userModuleRepository.regorlogin(null, mobile, verifyCode, inviter);
    }
}
