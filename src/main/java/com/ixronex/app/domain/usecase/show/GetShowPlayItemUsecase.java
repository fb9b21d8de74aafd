/*
 * Passes the auth code and int did to showModuleRepository.getShowPlayItem; the inputs match
 * GetPlayItemUsecase but the repository call differs, and did is 0 if never set.
 */
package com.ixronex.app.domain.usecase.show;

import io.reactivex.Flowable;

public class GetShowPlayItemUsecase extends ShowUseCase {
    private String auth_code;
    private int did;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return showModuleRepository.getShowPlayItem(auth_code,did);
    }
}
