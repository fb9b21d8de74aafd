/*
 * Requests getCountryList for the city code set here, along with the auth code. Either value goes
 * as null if it is left unset.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class SelectCountryUsecase extends MovieUseCase {

    private String auth_code;
    private String citycode;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getCountryList(auth_code,citycode);
    }
}
