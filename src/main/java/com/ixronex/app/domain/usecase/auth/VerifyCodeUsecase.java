/*
 * Stores a mobile number and builds a Flowable that requests a verification code for it from the
 * user repository. setMobile must be called before the build.
 */
package com.ixronex.app.domain.usecase.auth;

import io.reactivex.Flowable;

public class VerifyCodeUsecase extends UserUseCase {

    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return userModuleRepository.getVerifyCode(mobile);
    }
}
