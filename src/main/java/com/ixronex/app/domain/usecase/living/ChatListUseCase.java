/*
 * Fetches the chat list for a given id from the living module repository; an unset id is sent as
 * 0.
 */
package com.ixronex.app.domain.usecase.living;

import io.reactivex.Flowable;

public class ChatListUseCase extends LivingUseCase {

    private String auth_code;
    private int id;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return livingModuleRepository.getChatList(auth_code, id);
    }
}
