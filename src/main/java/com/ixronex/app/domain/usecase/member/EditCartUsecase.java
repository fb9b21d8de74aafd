/*
 * Changes a cart item's quantity through the member repository's editCart, sending the auth code,
 * cart item id and new quantity stored beforehand; unset ints are sent as 0.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class EditCartUsecase extends MemberUseCase {

    private String auth_code;
    private int cartItemId;
    private int qty;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCartItemId(int cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.editCart(auth_code, cartItemId, qty);
    }
}
