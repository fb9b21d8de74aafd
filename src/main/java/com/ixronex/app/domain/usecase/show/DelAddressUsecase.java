/*
 * Passes the address id and auth code to showModuleRepository.delAddress when the stream is built;
 * either one left unset is sent as null.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class DelAddressUsecase extends ShowUseCase {
    private String addressid;
    private String auth_code;

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return showModuleRepository.delAddress(addressid,auth_code);
    }
}
