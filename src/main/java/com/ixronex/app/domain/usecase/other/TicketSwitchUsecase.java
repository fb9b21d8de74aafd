package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

/**
 * Whether ticket buying, coupons, the balance and activities are switched on.
 */
public class TicketSwitchUsecase extends OtherUseCase {

    @Override
    protected Flowable buildUseCaseObservable() {
        return otherModuleRepository.getTicketSwitch();
    }
}
