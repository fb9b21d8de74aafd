/*
 * Builds its stream from showModuleRepository.getAddressList with only the auth code, which is
 * null unless set first.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class GetAddressListUsecase extends ShowUseCase {
    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return showModuleRepository.getAddressList(auth_code);
    }
}
