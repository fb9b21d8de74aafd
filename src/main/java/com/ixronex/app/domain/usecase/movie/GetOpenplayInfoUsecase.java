/*
 * Fetches details for one opiid through getOpenplayDetail, passing the auth code and opiid set
 * beforehand.
 */
package com.ixronex.app.domain.usecase.movie;

import io.reactivex.Flowable;

public class GetOpenplayInfoUsecase extends MovieUseCase {

    private String auth_code;
    private String opiid;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setOpiid(String opiid) {
        this.opiid = opiid;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return this.movieModuleRepository.getOpenplayDetail(auth_code,opiid);
    }
}
