/*
 * With only the auth code set beforehand, builds the Flowable returned by the other-module
 * repository's getBindWx.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class SettingUsecase extends OtherUseCase {

    String auth_code;
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }


    @Override
    protected Flowable buildUseCaseObservable() {
        return otherModuleRepository.getBindWx(auth_code);

    }
}
