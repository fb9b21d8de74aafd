/*
 * Collects an auth_code and mobile, then builds its stream from the user repository's
 * sendForgetPwdVerifyCode call.
 */
package com.ixronex.app.domain.usecase.auth;

import io.reactivex.Flowable;

public class SendForgetVerifyUsecase extends UserUseCase {

    private String auth_code;

    private String mobile;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Both fields are read only when the stream is built, so the setters must run before that.
        return userModuleRepository.sendForgetPwdVerifyCode(auth_code, mobile);
    }
}
