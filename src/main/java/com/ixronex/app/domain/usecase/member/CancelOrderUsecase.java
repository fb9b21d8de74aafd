/*
 * Cancels an order through the member repository, passing the trade number first and the auth code
 * second, both read when the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

public class CancelOrderUsecase extends MemberUseCase {

    private String auth_code;
    private String tradeno;

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.cancelOrder(tradeno, auth_code);
    }
}
