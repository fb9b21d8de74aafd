/*
 * Base for the auth use cases, giving each subclass a protected UserModuleRepository to call from
 * buildUseCaseObservable.
 */
package com.ixronex.app.domain.usecase.auth;

import com.ixronex.app.domain.datasource.UserDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.UserModuleRepository;

public abstract class UserUseCase extends UseCase {
    protected UserModuleRepository userModuleRepository;

    public UserUseCase(UserModuleRepository repository){
        this.userModuleRepository = repository;
    }

    public UserUseCase() {
        // The no-argument form uses the shared UserDataRepository instance; the other constructor
        // accepts any repository instead.
        this(UserDataRepository.getInstance());
    }
}
