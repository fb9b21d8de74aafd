/*
 * Base class for the living use cases; it holds the LivingModuleRepository that subclasses call
 * when they build their Flowable.
 */
package com.ixronex.app.domain.usecase.living;

import com.ixronex.app.domain.datasource.LivingDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.LivingModuleRepository;

public abstract class LivingUseCase extends UseCase {

    protected LivingModuleRepository livingModuleRepository;

    public LivingUseCase(LivingModuleRepository livingModuleRepository) {
        this.livingModuleRepository = livingModuleRepository;
    }

    /**
     * Defaults to the LivingDataRepository singleton when no repository is passed in.
     */
    public LivingUseCase() {
        this(LivingDataRepository.getInstance());
    }
}
