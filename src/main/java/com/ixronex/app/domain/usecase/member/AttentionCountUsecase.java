/*
 * Fetches the attention count from the member repository for the auth code stored by setAuth_code.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class AttentionCountUsecase extends MemberUseCase {
    private String auth_code;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getAttentionCount(auth_code);
    }
}
