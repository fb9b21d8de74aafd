/*
 * Completes a Bocom payment through the member repository, using the trade number, a code with its
 * codesq and codeinvioceno, and the auth code, all stored through the setters.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class BocomPayUsecase extends MemberUseCase {
    private String code;
    private String codesq;
    private String codeinvioceno;
    private String auth_code;
    private String tradeno;

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodesq(String codesq) {
        this.codesq = codesq;
    }

    public void setCodeinvioceno(String codeinvioceno) {
        this.codeinvioceno = codeinvioceno;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        // Arguments go in the order tradeno, code, codesq, codeinvioceno, then auth_code; any
        // value left unset is sent as null.
        return memberModuleRepository.bocomPay(tradeno, code, codesq, codeinvioceno, auth_code);
    }
}
