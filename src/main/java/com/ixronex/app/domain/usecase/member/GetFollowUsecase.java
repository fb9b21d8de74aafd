/*
 * Fetches follow data for an int id through the member repository's getFollow, with the auth code
 * set beforehand; an unset id is sent as 0.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class GetFollowUsecase extends MemberUseCase {

    private String auth_code;
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getFollow(auth_code, id);
    }
}
