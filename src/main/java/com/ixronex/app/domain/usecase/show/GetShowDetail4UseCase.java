/*
 * Passes the auth code, the int did and htmlDesc to showModuleRepository.getShowDetail4; its
 * fields match GetShowDetailUsecase exactly and only the repository method differs.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class GetShowDetail4UseCase extends ShowUseCase {

    private String auth_code;
    private int did;
    /**
     * htmlDesc is sent as a request argument and is not filled from any response here.
     */
    private String htmlDesc;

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

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return showModuleRepository.getShowDetail4(auth_code,did,htmlDesc);
    }

}
