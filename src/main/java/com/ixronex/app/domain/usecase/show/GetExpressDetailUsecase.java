/*
 * Passes the auth code and trade number, both set beforehand, to
 * showModuleRepository.getExpressDetail when the stream is built.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class GetExpressDetailUsecase extends ShowUseCase {
    private String tradeno;
    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getTradeno() {
        return tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // auth_code goes first here, ahead of tradeno.
        return showModuleRepository.getExpressDetail(auth_code,tradeno);
    }
}
