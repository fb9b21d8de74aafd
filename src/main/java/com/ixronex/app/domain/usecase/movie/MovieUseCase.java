/*
 * Base for the movie use cases. It holds the movie repository that each subclass's build hook
 * calls, given explicitly or taken from MovieDataRepository.getInstance().
 */
package com.ixronex.app.domain.usecase.movie;

import com.ixronex.app.domain.datasource.MovieDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.MovieModuleRepository;

public abstract class MovieUseCase extends UseCase {

    protected MovieModuleRepository movieModuleRepository;

    public MovieUseCase(MovieModuleRepository movieModuleRepository) {
        this.movieModuleRepository = movieModuleRepository;
    }

    /**
     * Every subclass shown uses this constructor, either implicitly or through super().
     */
    public MovieUseCase() {
        this(MovieDataRepository.getInstance());
    }
}
