/*
 * Looks up one recharge by its tradeno for the given auth_code, through the charge repository's
 * getDiamondDetail, when the observable is built.
 */
package com.ixronex.app.domain.usecase.recharge;

import io.reactivex.Flowable;

/**
 * One diamond recharge.
 */
public class GetDiamondDetailUseCase extends ReChargeUseCase {
    private String auth_code;
    private String tradeno;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Fields never set go as null.
        return chargeModuleRepository.getDiamondDetail(auth_code, tradeno);
    }
}
