/*
 * Asks the repository to remove a follow entry identified by an integer id. The request carries
 * the auth_code set before the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class RemoveFollowUsecase extends MemberUseCase{
    private int id;
    private String auth_code;
    public RemoveFollowUsecase (){
    }
    public void setId(int id){
        this.id = id;
    }
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.removeFollow(this.auth_code,this.id);
    }
}
