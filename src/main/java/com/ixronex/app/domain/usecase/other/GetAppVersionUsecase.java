/*
 * Asks the other-module repository for app version data, passing only the auth code set
 * beforehand.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class GetAppVersionUsecase extends OtherUseCase {

    private String auth_code;

    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // If setAuth_code was never called, null is passed.
        return otherModuleRepository.getAppVersion(auth_code);

    }
}
