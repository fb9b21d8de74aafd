/*
 * Base for the message use cases. It holds the message repository that each subclass's build hook
 * calls, given explicitly or taken from MessageDataRepository.getInstance().
 */
package com.ixronex.app.domain.usecase.message;

import com.ixronex.app.domain.datasource.MessageDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.MessageModuleRepository;

public abstract class MessageUseCase extends UseCase {

    /**
     * Protected so subclasses can call it directly; it is assigned only in the constructors.
     */
    protected MessageModuleRepository messageModuleRepository;

    public MessageUseCase(MessageModuleRepository messageModuleRepository) {
        this.messageModuleRepository = messageModuleRepository;
    }

    /**
     * The subclasses here declare no constructor, so they get this default repository.
     */
    public MessageUseCase() {
        this(MessageDataRepository.getInstance());
    }
}
