/*
 * Requests the feedback data for the account behind the auth code, the only input, through
 * getFeedback.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class FeedBackUsecase extends OtherUseCase{

    String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }


    @Override
    protected Flowable buildUseCaseObservable() {
        return otherModuleRepository.getFeedback(auth_code);

    }
}
