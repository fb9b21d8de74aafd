/*
 * Removes one saved ID card entry, named by id, through getRealIdCardDel. Both id and auth_code
 * must be set before the Flowable is built, or they go as null.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//移除用户保存的真实的身份证信息
public class IdCardDelUsecase extends MemberUseCase{
    private String auth_code;
    private String id;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setId(String id) {
        this.id = id;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getRealIdCardDel(auth_code,id);
    }
}
