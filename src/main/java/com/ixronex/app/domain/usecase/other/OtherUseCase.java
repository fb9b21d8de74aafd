/*
 * Base for the miscellaneous use cases in this package: it holds the OtherModuleRepository that
 * every subclass here calls in buildUseCaseObservable.
 */
package com.ixronex.app.domain.usecase.other;

import com.ixronex.app.domain.datasource.OtherDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.OtherModuleRepository;

public abstract class OtherUseCase extends UseCase {
    /**
     * Assigned once by a constructor and read directly by subclasses.
     */
    protected OtherModuleRepository otherModuleRepository;

    public OtherUseCase(OtherModuleRepository otherModuleRepository) {
        this.otherModuleRepository = otherModuleRepository;
    }

    /**
     * The no-argument form falls back to OtherDataRepository.getInstance(); the other constructor
     * takes any repository instead.
     */
    public OtherUseCase() {
        this(OtherDataRepository.getInstance());
    }
}
