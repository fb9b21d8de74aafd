/*
 * Asks the message repository for the unread count. It passes the auth code, which must be set
 * before the stream is built.
 */
package com.ixronex.app.domain.usecase.message;

import io.reactivex.Flowable;

public class GetUnreadCntUsecase extends MessageUseCase {

    private String auth_code;
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return this.messageModuleRepository.getUnreadCnt(auth_code);
    }
}
