/*
 * Fetches the date list for a movie at a cinema. The movie id comes before the cinema id in the
 * repository call, even though the setters declare them in the other order.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class MovieDateUsecase extends MovieUseCase {

    private String auth_code;
    private String movieid;
    private String cinemaid;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setCinemaid(String cinemaid) {
        this.cinemaid = cinemaid;
    }
    public void setMovieid(String movieid) {
        this.movieid = movieid;
    }

    /**
     * Returns the stored movie id for callers that need it after setup.
     */
    public String getMovieid() {
        return movieid;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getMovieDateList(auth_code,movieid,cinemaid);
    }
}
