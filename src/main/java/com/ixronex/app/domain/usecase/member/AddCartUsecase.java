/*
 * Adds a SKU to the cart through the member repository, sending the auth code, SKU id and quantity
 * set beforehand; unset ints are sent as 0.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class AddCartUsecase extends MemberUseCase {

    private String auth_code;
    private int skuId;
    private int qty;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.addCart(auth_code, skuId, qty);
    }
}
