/*
 * Each execute sends the auth_code, item type and item id set beforehand to the member
 * repository's getFavorite call.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

/**
 * Whether an item is among the member's favourites.
 */
public class GetFavoriteUsecase extends MemberUseCase {
    private String auth_code;
    private String type;
    /**
     * Stays 0 if setId is never called, and then 0 is what gets sent.
     */
    private int id;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getFavorite(auth_code, type, id);
    }
}
