/*
 * Requests constant data from the index repository for the auth code stored beforehand; an unset
 * code is passed as null.
 */
package com.ixronex.app.domain.usecase.index;

import io.reactivex.Flowable;

public class ConstantCase extends IndexUseCase {
    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return indexRepository.getConstant(auth_code);
    }
}
