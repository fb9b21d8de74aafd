/*
 * Fetches the amount still to be paid on one order through the repository method getRemaining. It
 * passes auth_coded and tradeno in that order, and each is null if its setter was not called.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//获取订单待付金额
public class GetPayRemainUsecase extends MemberUseCase {
    private String auth_coded;
    private String tradeno;
    public void setAuth_coded(String auth_coded) {
        this.auth_coded = auth_coded;
    }
    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getRemaining(auth_coded,tradeno);
    }
}
