/*
 * Base for the show use cases: each subclass builds its stream from showModuleRepository, which
 * the no-argument constructor takes from ShowDataRepository.getInstance().
 */
package com.ixronex.app.domain.usecase.show;

import com.ixronex.app.domain.datasource.ShowDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.ShowModuleRepository;

public abstract class ShowUseCase extends UseCase {
    protected ShowModuleRepository showModuleRepository;
    public ShowUseCase(ShowModuleRepository showModuleRepository)
    {
        this.showModuleRepository = showModuleRepository;
    }
    public ShowUseCase()
    {
        this(ShowDataRepository.getInstance());
    }
}
