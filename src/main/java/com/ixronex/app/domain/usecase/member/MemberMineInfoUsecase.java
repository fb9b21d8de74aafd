/*
 * Forwards the auth_code set before execute to the member repository's getMineInfo call, read
 * again on each execute; if it was never set, null is sent.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

/**
 * The logged-in member's own profile (member.info.get).
 */
public class MemberMineInfoUsecase extends MemberUseCase {
    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getMineInfo(auth_code);
    }
}
