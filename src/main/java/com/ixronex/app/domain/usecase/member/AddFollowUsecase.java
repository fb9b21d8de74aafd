/*
 * Calls addFollow on the member repository with the stored auth code and target id, both read when
 * the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class AddFollowUsecase extends MemberUseCase {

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
        return memberModuleRepository.addFollow(auth_code, id);
    }
}
