/*
 * Deletes sent comments by passing the auth code and the comment id string to the repository's
 * removeSendCommentItems when the stream is built. A value left unset goes as null.
 */
package com.ixronex.app.domain.usecase.message;

import io.reactivex.Flowable;

public class RemoveSendCommentItemsUsecase extends MessageUseCase {

    private String auth_code;
    private String commentids;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCommentids(String commentids) {
        this.commentids = commentids;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return this.messageModuleRepository.removeSendCommentItems(auth_code,commentids);
    }
}
