package com.ixronex.app.domain.usecase.recharge;

import io.reactivex.Flowable;

/**
 * Recharging diamonds through WeChat Pay: the server answers the prepay fields.
 */
public class WeChatUseCase extends ReChargeUseCase {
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
        return chargeModuleRepository.weChatRecharge(auth_code, amount);
    }
}
