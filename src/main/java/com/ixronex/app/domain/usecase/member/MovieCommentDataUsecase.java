/*
 * Asks the member repository whether the user has already reviewed the movie named by movieid.
 * auth_code is passed first, and both must be set before the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//获取用户是否对某个电影评价过
public class MovieCommentDataUsecase extends MemberUseCase {
    private String auth_code;
    private String movieid;

    public void setMovieid(String movieid) {
        this.movieid = movieid;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getMovieCommentData(auth_code,movieid);
    }
}
