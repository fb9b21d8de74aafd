/*
 * Records a vote on a movie comment by passing auth_code and a String id to voteMovieComment. The
 * id is a String here, unlike the int id in MovieCommentDetailsUsecase.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class VoteMovieCommentUsecase extends MemberUseCase{
    private String id;
    private String auth_code;
    public VoteMovieCommentUsecase(){

    }
    public void setId(String id){
        this.id = id;
    }
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.voteMovieComment(auth_code,id);
    }
}
