/*
 * Looks up one order's detail data from the repository by trade number and auth_code. Both are set
 * through the setters before the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class OrderDetailUsecase extends MemberUseCase{
    private String tradeno;
    private String auth_code;
    public OrderDetailUsecase(){
    }
    public void setTradeno(String tradeno){
        this.tradeno = tradeno;
    }
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }
    /**
     * Arguments are passed as auth_code first and tradeno second, and a field that was never set
     * goes through as null.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.getOrderDetailData(
                this.auth_code,this.tradeno
        );
    }
}
