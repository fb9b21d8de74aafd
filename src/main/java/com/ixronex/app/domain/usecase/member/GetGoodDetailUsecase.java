/*
 * Fetches a product's detail through the member repository's getGoodDetail, using the auth code
 * and product id stored beforehand; an unset product id is sent as 0.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class GetGoodDetailUsecase extends MemberUseCase {

    private String auth_code;
    private int productId;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getGoodDetail(auth_code, productId);
    }
}
