/*
 * Gets the shipping cost when checking out points items from the cart. Unlike the direct-buy
 * version, it takes the chosen cart items as one cartItemIds string, with no product or quantity,
 * plus the province code and auth_code.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//购物车积分商品，点去结算时，获取运费
public class GetShopExpressfreeUsecase  extends MemberUseCase {
    private String auth_code;
    private String cartItemIds;
    private String provincecode;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCartItemIds(String cartItemIds) {
        this.cartItemIds = cartItemIds;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getShopExpressfree(auth_code,cartItemIds,provincecode);
    }
}
