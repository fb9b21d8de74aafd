/*
 * Stores an auth_code and tradeno, then builds its stream from the coupon repository's
 * getAvailableCouponList call.
 */
package com.ixronex.app.domain.usecase.coupon;

import io.reactivex.Flowable;

public class GetAvailableCouponListUsecase extends CouponUseCase {

    private String auth_code;

    private String tradeno;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Values whose setters were never called are passed as null.
        return couponModuleRepository.getAvailableCouponList(auth_code,tradeno);
    }
}
