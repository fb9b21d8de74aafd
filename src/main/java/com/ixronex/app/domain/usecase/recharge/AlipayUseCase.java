package com.ixronex.app.domain.usecase.recharge;

import io.reactivex.Flowable;

/**
 * Recharging diamonds through Alipay: the server answers the order to pay.
 */
public class AlipayUseCase extends ReChargeUseCase {
    private String auth_code;
    private String amount;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return chargeModuleRepository.alipayRecharge(auth_code, amount);
    }
}
