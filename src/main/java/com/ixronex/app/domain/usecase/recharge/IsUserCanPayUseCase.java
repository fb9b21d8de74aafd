/*
 * Sends only the auth_code to the charge repository's isUserCanPay; the answer comes back in the
 * returned Flowable.
 */
package com.ixronex.app.domain.usecase.recharge;

import io.reactivex.Flowable;

/**
 * Whether the member may pay with diamonds.
 */
public class IsUserCanPayUseCase extends ReChargeUseCase {
    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    /**
     * An unset auth_code is passed as null.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return chargeModuleRepository.isUserCanPay(auth_code);
    }
}
