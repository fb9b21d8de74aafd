/*
 * When executed, passes the phone number, SMS code and password collected through the setters to
 * the user repository's reg call.
 */
package com.ixronex.app.domain.usecase.auth;

import io.reactivex.Flowable;

/**
 * Signing up with the SMS code and a password (the older flow).
 */
public class RegUsecase extends UserUseCase {
    private String mobile;
    private String verify;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Built at execute time, so values set after an execute only affect the next one; unset
        // strings are sent as null.
        return userModuleRepository.reg(mobile, verify, password);
    }
}
