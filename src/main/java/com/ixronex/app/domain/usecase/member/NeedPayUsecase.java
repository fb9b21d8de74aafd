/*
 * Builds a Flowable for the list of orders that need payment, keyed only by the auth_code given to
 * setAuth_code before building.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class NeedPayUsecase extends MemberUseCase{
    private String auth_code;
    public NeedPayUsecase (){
    }
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.getNeedPayList(auth_code);
    }
}
