/*
 * Fetches a member's profile. auth_code goes first and the int member_id second, and member_id is
 * sent as 0 if setMember_id was not called.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//获取用户信息
public class MemberInfoUsecase extends MemberUseCase {
    private int member_id;
    private String auth_code;

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getMemberInfo(auth_code,member_id);
    }
}
