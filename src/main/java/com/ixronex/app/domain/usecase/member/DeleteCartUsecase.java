/*
 * Removes one cart item through the member repository's deleteCart, using the stored auth code and
 * cart item id; an unset id is sent as 0.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class DeleteCartUsecase extends MemberUseCase {
    private String auth_code;
    private int cartItemId;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCartItemId(int cartItemId) {
        this.cartItemId = cartItemId;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.deleteCart(auth_code, cartItemId);
    }
}
