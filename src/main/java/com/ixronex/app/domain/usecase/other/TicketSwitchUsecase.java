package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

/**
 * Whether ticket buying is switched on; the server offers no such call.
 */
public class TicketSwitchUsecase extends OtherUseCase {

    @Override
    protected Flowable buildUseCaseObservable() {
        return unavailable();
    }
}
