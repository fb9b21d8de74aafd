/*
 * Holds a mobile number and a verification code set through setters, and on build asks the user
 * repository to validate that pair. Any field left unset is passed as null.
 */
package com.ixronex.app.domain.usecase.auth;

import io.reactivex.Flowable;

public class ValidVerifyCodeUsecase extends UserUseCase {

    private String mobile;
    private String verify;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return userModuleRepository.validVerifyCode(mobile,verify);
    }
}
