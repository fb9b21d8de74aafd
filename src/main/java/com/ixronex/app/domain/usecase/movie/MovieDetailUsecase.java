/*
 * Fetches movie details through getMovieDetail, with the movie id before the auth code. It takes
 * the same inputs as MovieDetail4Usecase but calls a different repository method.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class MovieDetailUsecase extends MovieUseCase {

    private String auth_code;
    private String movieid;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setMovieid(String movieid) {
        this.movieid = movieid;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getMovieDetail(movieid,auth_code);
    }
}
