/*
 * Passes the member's auth_code and the card password, unchanged, to the charge repository's
 * cardRecharge when the observable is built.
 */
package com.ixronex.app.domain.usecase.recharge;

import io.reactivex.Flowable;

/**
 * Recharging diamonds with a card password.
 */
public class CardRechargeUseCase extends ReChargeUseCase {
    private String auth_code;
    private String cardpass;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCardpass(String cardpass) {
        this.cardpass = cardpass;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // No check is made on cardpass; an unset value goes as null.
        return chargeModuleRepository.cardRecharge(auth_code, cardpass);
    }
}
