/*
 * Stores an auth_code and cardpass, then builds its stream from the coupon repository's
 * getCardInfo call with those two values in that order.
 */
package com.ixronex.app.domain.usecase.coupon;

import io.reactivex.Flowable;

public class CardInfoUsecase extends CouponUseCase {

    private String auth_code;

    private String cardpass;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCardpass(String cardpass) {
        this.cardpass = cardpass;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return couponModuleRepository.getCardInfo(auth_code,cardpass);
    }
}
