/*
 * Base for the search use cases: subclasses build their stream from searchModuleRepository, which
 * the no-argument constructor takes from SearchDataRepository.getInstance().
 */
package com.ixronex.app.domain.usecase.search;

import com.ixronex.app.domain.datasource.SearchDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.SearchModuleRepository;

public abstract class SearchUseCase extends UseCase {
    protected SearchModuleRepository searchModuleRepository;
    public SearchUseCase(SearchModuleRepository searchModuleRepository)
    {
        this.searchModuleRepository = searchModuleRepository;
    }
    public SearchUseCase()
    {
        // Chaining means both constructors share one assignment.
        this(SearchDataRepository.getInstance());
    }
}
