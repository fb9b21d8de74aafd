/*
 * Requests the urgent notice for the auth code set beforehand from the other-module repository.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class UrgentNoticeUsecase extends OtherUseCase {
    private String auth_code;

    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }


    @Override
    protected Flowable buildUseCaseObservable() {
        // If setAuth_code was never called, null is passed.
        return otherModuleRepository.getUrgentNotice(auth_code);

    }
}
