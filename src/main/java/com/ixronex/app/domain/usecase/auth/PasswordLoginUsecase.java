package com.ixronex.app.domain.usecase.auth;

import io.reactivex.Flowable;

/**
 * Logs in with a phone number and the login password (the older flow, LoginActivity).
 */
public class PasswordLoginUsecase extends UserUseCase {
    private String mobile;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return userModuleRepository.login(mobile, password);
    }
}
