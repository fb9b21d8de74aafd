/*
 * Fetches good brand types from the member repository for the auth code stored through
 * setAuth_code.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class GetGoodBrandTypeUsecase extends MemberUseCase {

    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getGoodBrandType(auth_code);
    }
}
