/*
 * Base for the comment use cases, holding the protected CommentModuleRepository that each subclass
 * calls when it builds its stream.
 */
package com.ixronex.app.domain.usecase.comment;

import com.ixronex.app.domain.datasource.CommentDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.CommentModuleRepository;

public abstract class CommentUseCase extends UseCase {
    protected CommentModuleRepository commentModuleRepository;

    public CommentUseCase(CommentModuleRepository repository){
        this.commentModuleRepository = repository;
    }

    public CommentUseCase() {
        // The no-argument form falls back to the shared CommentDataRepository instance; passing a
        // repository to the other constructor replaces it.
        this(CommentDataRepository.getInstance());
    }
}
