/*
 * Base for the member use cases, holding the MemberModuleRepository that subclasses call in
 * buildUseCaseObservable. No subclass here declares a constructor, so each gets its repository
 * from the no-argument constructor, which uses MemberDataRepository.getInstance().
 */
package com.ixronex.app.domain.usecase.member;

import com.ixronex.app.domain.datasource.MemberDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.MemberModuleRepository;

public abstract class MemberUseCase extends UseCase {

    protected MemberModuleRepository memberModuleRepository;

    public MemberUseCase(MemberModuleRepository memberModuleRepository) {
        this.memberModuleRepository = memberModuleRepository;
    }

    public MemberUseCase() {
        this(MemberDataRepository.getInstance());
    }

}
