/*
 * Fetches the movie city list, sending only the auth code given through the single setter.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class GetMovieCityListUsecase extends MovieUseCase {

    private String auth_code;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getMovieCityList(auth_code);
    }
}
