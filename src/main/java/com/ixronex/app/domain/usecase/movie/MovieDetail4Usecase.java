/*
 * Fetches movie details through getMovieDetail4. That call takes the movie id first and the auth
 * code second, the reverse of most calls here.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class MovieDetail4Usecase extends MovieUseCase {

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
        return this.movieModuleRepository.getMovieDetail4(movieid,auth_code);
    }
}
