/*
 * Base for the news use cases, holding the NewsModuleRepository that each subclass calls from
 * buildUseCaseObservable.
 */
package com.ixronex.app.domain.usecase.news;

import com.ixronex.app.domain.datasource.NewsDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.NewsModuleRepository;

public abstract class NewsUseCase extends UseCase {
    /**
     * Protected so that subclasses read it directly; it is set once in the constructor.
     */
    protected NewsModuleRepository newsModuleRepository;

    public NewsUseCase(NewsModuleRepository newsModuleRepository) {
        this.newsModuleRepository = newsModuleRepository;
    }

    /**
     * Without an argument it uses whatever NewsDataRepository.getInstance() returns, while the
     * other constructor accepts any repository.
     */
    public NewsUseCase() {
        this(NewsDataRepository.getInstance());
    }
}
