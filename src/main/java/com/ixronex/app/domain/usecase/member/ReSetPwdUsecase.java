/*
 * Holds the auth_code, current password and new password, and forwards all three unchanged to the
 * member repository's resetPassword when the observable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

/**
 * Changing the login password: the old one and the new one.
 */
public class ReSetPwdUsecase extends MemberUseCase {
    private String auth_code;
    private String password;
    private String new_password;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // The current password goes before new_password; all three are Strings, so a swapped order
        // compiles and sends the values to the wrong parameters.
        return memberModuleRepository.resetPassword(auth_code, password, new_password);
    }
}
