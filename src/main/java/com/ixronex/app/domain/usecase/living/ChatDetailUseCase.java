/*
 * Fetches one chat's detail from the living module repository, using the auth code and id stored
 * through the setters before the Flowable is built.
 */
package com.ixronex.app.domain.usecase.living;

import io.reactivex.Flowable;

public class ChatDetailUseCase extends LivingUseCase {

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
        return livingModuleRepository.getChatDetail(auth_code, id);
    }
}
