/*
 * Passes the auth code, the int did and the String dpiid to showModuleRepository.getTicketItem
 * when the stream is built.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class GetTicketItemUsecase extends ShowUseCase {
    private String auth_code;
    /**
     * An unset did goes out as 0, while an unset dpiid goes out as null.
     */
    private int did;
    private String dpiid;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public String getDpiid() {
        return dpiid;
    }

    public void setDpiid(String dpiid) {
        this.dpiid = dpiid;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return showModuleRepository.getTicketItem(auth_code,did,dpiid);
    }
}
