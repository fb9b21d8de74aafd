/*
 * Fetches the user's shopping cart list from the member repository using auth_code, which must be
 * set before the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//获取用户购物车列表
public class GetShoppingUsecase extends MemberUseCase {
    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;

    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getShopping(auth_code);
    }
}
