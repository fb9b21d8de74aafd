/*
 * Stores an auth_code and commentid and builds its stream from the comment repository's
 * likeComment call.
 */
package com.ixronex.app.domain.usecase.comment;

import io.reactivex.Flowable;

public class LikeCommentUsecase extends CommentUseCase {

    private String auth_code;

    private int commentid;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCommentid(int commentid) {
        this.commentid = commentid;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // commentid stays 0 if its setter was never called.
        return commentModuleRepository.likeComment(auth_code,commentid);
    }
}
