/*
 * Passes the auth_code set beforehand to the member repository's getQiNiuToken call; without
 * setAuth_code the request carries null.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

/**
 * The upload token for the image storage.
 */
public class GetQiNiuTokenUsecase extends MemberUseCase {
    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getQiNiuToken(auth_code);
    }
}
