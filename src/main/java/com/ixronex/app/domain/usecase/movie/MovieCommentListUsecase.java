/*
 * Loads one page of comments for a movie. It passes the auth code, movie id, and the int page size
 * and page number to getMovieCommentList.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class MovieCommentListUsecase extends MovieUseCase {

    private String auth_code;
    private String movieid;
    private int per;
    private int page_no;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setMovieid(String movieid) {
        this.movieid = movieid;
    }
    public void setPer(int per) {
        this.per = per;
    }
    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    /**
     * Unset paging values go as 0, so with no setters called the request asks for page_no 0 with
     * per 0.
     */
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getMovieCommentList(auth_code,movieid,per,page_no);
    }
}
