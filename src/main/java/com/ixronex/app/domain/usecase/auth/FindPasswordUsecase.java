/*
 * On each execute, sends the phone number, SMS code and new password set beforehand to the user
 * repository's findPassword call.
 */
package com.ixronex.app.domain.usecase.auth;

import io.reactivex.Flowable;

/**
 * Setting a new login password with an SMS code (the older flow).
 */
public class FindPasswordUsecase extends UserUseCase {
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
        // The fields are read at execute time, so the setters must come first; any field left
        // unset is sent as null.
        return userModuleRepository.findPassword(mobile, verify, password);
    }
}
