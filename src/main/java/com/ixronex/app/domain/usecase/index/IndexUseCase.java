/*
 * Base class for the index use cases; it holds the IndexRepository that subclasses query in
 * buildUseCaseObservable.
 */
package com.ixronex.app.domain.usecase.index;

import com.ixronex.app.domain.datasource.IndexDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.IndexRepository;

public abstract class IndexUseCase extends UseCase {
    protected IndexRepository indexRepository;

    public IndexUseCase(IndexRepository indexRepository) {
        this.indexRepository = indexRepository;
    }

    /**
     * Falls back to the shared IndexDataRepository instance; the other constructor lets a
     * different repository be passed in.
     */
    public IndexUseCase() {
        this(IndexDataRepository.getInstance());
    }

}
