/*
 * Stores a loginToken and auth_code, then builds its stream from the user repository's jydllogin
 * call.
 */
package com.ixronex.app.domain.usecase.auth;

import io.reactivex.Flowable;

public class LoginJydlUsecase extends UserUseCase {
    private String loginToken;
    private String auth_code;

    public void setLoginToken(String loginToken){
        this.loginToken = loginToken;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // auth_code goes first; either value is passed as null if its setter was never called.
        return userModuleRepository.jydllogin(auth_code, loginToken);
    }
}
