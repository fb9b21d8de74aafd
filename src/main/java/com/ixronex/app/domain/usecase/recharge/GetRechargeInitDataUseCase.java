package com.ixronex.app.domain.usecase.recharge;

import io.reactivex.Flowable;

/**
 * The amounts offered for a diamond recharge.
 */
public class GetRechargeInitDataUseCase extends ReChargeUseCase {

    @Override
    protected Flowable buildUseCaseObservable() {
        return chargeModuleRepository.getRechargeInitData();
    }
}
