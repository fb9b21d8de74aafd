/*
 * Fetches the details of one movie comment by wrapping the repository's getMovieCommentDetails
 * call in a Flowable. It uses the id and auth_code set through the setters beforehand.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class MovieCommentDetailsUsecase extends MemberUseCase{
    private int id;
    private String auth_code;
    public MovieCommentDetailsUsecase (){

    }
    public void setId(int id){
        this.id = id;
    }
    public void setAuth_code(String auth_code){
        this.auth_code = auth_code;
    }
    /**
     * Reads both fields at the moment it runs, so an id that was never set is sent as 0.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.memberModuleRepository.getMovieCommentDetails(
                this.auth_code,this.id
        );
    }
}
