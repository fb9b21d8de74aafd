/*
 * Deletes a movie comment through the member repository, passing the auth code and the comment id,
 * which is kept as a String.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class DeleteMovieCommentUsecase extends MemberUseCase {


    private String auth_code;
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.deleteMovieComment(auth_code, id);
    }
}
