/*
 * Builds its stream from showModuleRepository.getShowArea using only the auth code, which is null
 * until setAuth_code is called.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class GetShowAreaUsecase extends ShowUseCase {
    private String auth_code;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return showModuleRepository.getShowArea(auth_code);
    }
}
