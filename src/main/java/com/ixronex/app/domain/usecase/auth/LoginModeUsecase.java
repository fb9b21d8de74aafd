/*
 * Takes no input and builds its stream straight from the user repository's loginmode call.
 */
package com.ixronex.app.domain.usecase.auth;

import io.reactivex.Flowable;

public class LoginModeUsecase extends UserUseCase {

    @Override
    protected Flowable buildUseCaseObservable() {
        return userModuleRepository.loginmode();
    }
}
