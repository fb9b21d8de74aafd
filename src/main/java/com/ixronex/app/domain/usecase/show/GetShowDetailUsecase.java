/*
 * Sends the auth code, did and htmlDesc, set beforehand, to showModuleRepository.getShowDetail
 * when the stream is built.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class GetShowDetailUsecase extends ShowUseCase {
    private String auth_code;
    /**
     * A primitive int, so an unset did is sent as 0.
     */
    private int did;
    private String htmlDesc;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getHtmlDesc() {
        return htmlDesc;
    }

    public void setHtmlDesc(String htmlDesc) {
        this.htmlDesc = htmlDesc;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // htmlDesc may still be null here; it is passed on as is.
        return showModuleRepository.getShowDetail(auth_code,did,htmlDesc);
    }

}
