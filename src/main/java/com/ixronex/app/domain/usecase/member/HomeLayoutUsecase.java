/*
 * Extends IndexUseCase. It asks the inherited indexRepository for the home layout, with auth_code
 * set beforehand as its only input.
 */
package com.ixronex.app.domain.usecase.member;

import com.ixronex.app.domain.usecase.index.IndexUseCase;

import io.reactivex.Flowable;

public class HomeLayoutUsecase  extends IndexUseCase{
    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return indexRepository.homeLayout(auth_code);
    }
}
