/*
 * Builds its stream from showModuleRepository.getShowTypeList with only the auth code, which is
 * null unless setAuth_code ran first.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class GetShowTypeUsecase extends ShowUseCase {
    private String auth_code;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return showModuleRepository.getShowTypeList(auth_code);
    }
}
