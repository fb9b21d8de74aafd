/*
 * Submits a movie review made up of movieid, score and content. score is held as a String rather
 * than a number, and it is passed between movieid and content to createMovieComment.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//评电影的提交按钮
public class MovieCommentCreateUsecase extends MemberUseCase {
    private String auth_code;
    private String movieid;
    private String score;
    private String content;

    public void setScore(String score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMovieid(String movieid) {
        this.movieid = movieid;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.createMovieComment(auth_code,movieid,score,content);
    }
}
