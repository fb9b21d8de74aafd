/*
 * Forwards the auth_code set before execute to the member repository's getUserInfo call; an unset
 * code is sent as null.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

/**
 * The profile shown on the user info screen.
 */
public class GetUserInfoUsecase extends MemberUseCase {
    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getUserInfo(auth_code);
    }
}
