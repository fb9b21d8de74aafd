/*
 * Requests a Bocom pay code for a trade number through the member repository; the auth code is
 * stored through setAuth_coded.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class BocomPayCodeUsecase extends MemberUseCase {

    private String auth_code;
    private String tradeno;

    public void setAuth_coded(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getBocomPayCode(tradeno, auth_code);
    }
}
