package com.ixronex.app.domain.usecase.recharge;

import io.reactivex.Flowable;

/**
 * The amounts offered for a diamond recharge; the server offers no such call.
 */
public class GetRechargeInitDataUseCase extends ReChargeUseCase {

    @Override
    protected Flowable buildUseCaseObservable() {
        return unavailable();
    }
}
