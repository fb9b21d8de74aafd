/*
 * Queries the account balance through the charge repository, passing only the auth code set
 * beforehand.
 */
package com.ixronex.app.domain.usecase.recharge;

import io.reactivex.Flowable;

public class GetBalanceUseCase extends ReChargeUseCase {

    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // If setAuth_code was never called, null is passed.
        return chargeModuleRepository.getBalance(auth_code);
    }
}
