/*
 * Fetches all favorites for the stored auth code from the member repository's getAllFavorite.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class GetAllFavoriteUsecase extends MemberUseCase {

    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getAllFavorite(auth_code);
    }
}
