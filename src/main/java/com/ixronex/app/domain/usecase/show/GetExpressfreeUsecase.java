/*
 * Collects an auth code, a tickets id and three region codes through setters and passes all five
 * to showModuleRepository.getExpressfree when the stream is built. No getters exist, and any value
 * left unset goes out as null.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class GetExpressfreeUsecase extends ShowUseCase {
    private String auth_code;
    private String ticketsid;
    private String provincecode;
    private String citycode;
    private String countycode;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public void setTicketsid(String ticketsid) {
        this.ticketsid = ticketsid;
    }
    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }
    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
    public void setCountycode(String countycode) {
        this.countycode = countycode;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return showModuleRepository.getExpressfree(auth_code,ticketsid,provincecode,citycode,countycode);
    }
}
