/*
 * Stores an auth_code and cardpass and builds its stream from the coupon repository's bindCoupon
 * call.
 */
package com.ixronex.app.domain.usecase.coupon;

import io.reactivex.Flowable;

public class CouponBindUsecase extends CouponUseCase {

    private String auth_code;

    private String cardpass;


    /**
     * Only auth_code has a getter; cardpass can be set but not read back.
     */
    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setCardpass(String cardpass) {
        this.cardpass = cardpass;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return couponModuleRepository.bindCoupon(auth_code,cardpass);
    }
}
