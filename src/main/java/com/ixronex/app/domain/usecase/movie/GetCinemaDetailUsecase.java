/*
 * Fetches one cinema's details by passing the auth code and cinema id, set beforehand, to
 * getCinemaDetail when the stream is built.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class GetCinemaDetailUsecase extends MovieUseCase {
    private String auth_code;
    private String cinemaid;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setCinemaid(String cinemaid) {
        this.cinemaid = cinemaid;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getCinemaDetail(auth_code,cinemaid);
    }
}
