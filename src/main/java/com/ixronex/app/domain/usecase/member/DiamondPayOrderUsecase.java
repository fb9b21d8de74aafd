/*
 * Pays an order through the member repository's diamondPayOrder with the auth code, trade number
 * and pay password stored through the setters; unlike the Alipay and Bocom order payments, it
 * takes no movie flag.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class DiamondPayOrderUsecase extends MemberUseCase {
    private String auth_coded;
    private String tradeno;
    private String paypass;

    public void setAuth_coded(String auth_coded) {
        this.auth_coded = auth_coded;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.diamondPayOrder(auth_coded, tradeno, paypass);
    }
}
