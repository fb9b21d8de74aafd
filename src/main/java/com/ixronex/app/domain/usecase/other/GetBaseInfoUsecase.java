/*
 * Requests base info from the other-module repository; the auth code set beforehand is its only
 * argument.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class GetBaseInfoUsecase extends OtherUseCase {
    private String auth_code;

    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }


    @Override
    protected Flowable buildUseCaseObservable() {
        // If setAuth_code was never called, null is passed.
        return otherModuleRepository.getBaseInfo(auth_code);

    }
}
