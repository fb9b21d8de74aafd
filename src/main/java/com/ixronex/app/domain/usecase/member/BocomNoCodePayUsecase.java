/*
 * Calls bocomNoCodePay on the member repository with the trade number, pay password and auth code
 * stored through the setters.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class BocomNoCodePayUsecase extends MemberUseCase {

    private String auth_code;
    private String paypass;
    private String tradeno;

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // The auth code goes last here, after tradeno and paypass.
        return memberModuleRepository.bocomNoCodePay(tradeno, paypass, auth_code);
    }
}
