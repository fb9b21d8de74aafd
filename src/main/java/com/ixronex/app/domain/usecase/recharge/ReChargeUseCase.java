/*
 * Base for the recharge use cases: it keeps a ChargeModuleRepository that subclasses call in
 * buildUseCaseObservable.
 */
package com.ixronex.app.domain.usecase.recharge;

import com.ixronex.app.domain.datasource.ReChargeDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.ChargeModuleRepository;

public abstract class ReChargeUseCase extends UseCase {
    /**
     * Set once in a constructor; subclasses read it directly.
     */
    protected ChargeModuleRepository chargeModuleRepository;

    public ReChargeUseCase(ChargeModuleRepository chargeModuleRepository) {
        this.chargeModuleRepository = chargeModuleRepository;
    }

    public ReChargeUseCase() {
        // The no-argument constructor takes the ChargeModuleRepository from
        // ReChargeDataRepository.getInstance(); the other accepts any implementation.
        this(ReChargeDataRepository.getInstance());
    }
}
