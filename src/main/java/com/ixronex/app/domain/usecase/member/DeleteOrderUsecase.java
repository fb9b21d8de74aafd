/*
 * Deletes order data through the member repository's delOrderData, with the auth code first and
 * the trade number second, both set beforehand.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class DeleteOrderUsecase extends MemberUseCase {
    private String auth_code;
    private String tradeno;

    public void setTradeno(String tradeno) { this.tradeno = tradeno; }

    public void setAuth_code(String auth_code) { this.auth_code = auth_code; }

    @Override
    protected Flowable buildUseCaseObservable() { return memberModuleRepository.delOrderData(auth_code, tradeno); }
}
