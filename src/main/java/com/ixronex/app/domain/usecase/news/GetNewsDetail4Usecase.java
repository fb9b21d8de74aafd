/*
 * Holds an id and auth code set by the caller, and builds a Flowable from the news repository's
 * getNewsDetail4ById for that id.
 */
package com.ixronex.app.domain.usecase.news;

import io.reactivex.Flowable;

public class GetNewsDetail4Usecase extends NewsUseCase {
    private int id;
    private String auth_code;

    public void setId(int id) {
        this.id = id;
    }

    public void setAuthCode(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // The auth code goes first; an id never set reaches the repository as 0.
        return newsModuleRepository.getNewsDetail4ById(auth_code,id);
    }
}
