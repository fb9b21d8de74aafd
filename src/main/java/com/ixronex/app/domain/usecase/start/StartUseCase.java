/*
 * Base for start-screen use cases: it holds the StartModuleRepository that subclasses query in
 * buildUseCaseObservable.
 */
package com.ixronex.app.domain.usecase.start;

import com.ixronex.app.domain.datasource.StartDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.StartModuleRepository;

public abstract class StartUseCase extends UseCase {
    protected StartModuleRepository startModuleRepository;

    public StartUseCase(StartModuleRepository startModuleRepository){
        this.startModuleRepository = startModuleRepository;
    }

    public StartUseCase(){
        // With no argument given, the StartDataRepository singleton becomes the repository.
        this(StartDataRepository.getInstance());
    }
}
