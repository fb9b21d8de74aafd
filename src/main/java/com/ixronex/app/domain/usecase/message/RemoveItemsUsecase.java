/*
 * Removes message items. When the stream is built, the auth code, id string and message type set
 * here are passed to the repository's removeItems in that order.
 */
package com.ixronex.app.domain.usecase.message;

import io.reactivex.Flowable;

public class RemoveItemsUsecase extends MessageUseCase {

    private String auth_code;
    private String idString;
    private String msgtype;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setIdString(String idString) {
        this.idString = idString;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return this.messageModuleRepository.removeItems(auth_code,idString,msgtype);
    }
}
