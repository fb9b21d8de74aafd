/*
 * Fetches the payment methods for an order by passing the auth_coded value and trade number held
 * here to the repository's getOrderPayMethod.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class OrderPayMethodUsecase extends MemberUseCase{
    private String auth_coded;
    private String tradeno;
    public OrderPayMethodUsecase (){
    }
    public void setAuth_coded(String auth_coded){
        this.auth_coded = auth_coded;
    }
    public void setTradeno(String tradeno){
        this.tradeno = tradeno;
    }
    /**
     * Fields are read when this runs, so any that were never set are passed as null.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.getOrderPayMethod(
                this.auth_coded,this.tradeno
        );
    }
}
