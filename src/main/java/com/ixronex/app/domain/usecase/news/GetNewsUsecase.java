/*
 * Fetches a single news item: setAuth_code and setId fill the two fields that the build step
 * passes, auth code first, to getNewsById.
 */
package com.ixronex.app.domain.usecase.news;

import io.reactivex.Flowable;

public class GetNewsUsecase extends NewsUseCase {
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
        return newsModuleRepository.getNewsById(auth_code, id);
    }
}
