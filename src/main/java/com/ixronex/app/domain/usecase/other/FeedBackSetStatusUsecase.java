/*
 * Changes the status of one feedback entry, identified by fid, passing the auth code, fid and
 * status string to setStatus.
 */
package com.ixronex.app.domain.usecase.other;

import io.reactivex.Flowable;

public class FeedBackSetStatusUsecase extends OtherUseCase {

    long fid;
    String status;
    String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Status is a free string chosen by the caller; this class neither checks nor maps it.
        return otherModuleRepository.setStatus(auth_code,fid,status);

    }
}
