/*
 * Binds a push device id to the account given by the auth code, forwarding both strings to
 * bindPushDevice when built.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class BindPushDeviceUsecase extends OtherUseCase {

    private String auth_code;
    private String devid;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Both values are read at build time, so a setter skipped beforehand passes null.
        return otherModuleRepository.bindPushDevice(auth_code,devid);
    }
}
