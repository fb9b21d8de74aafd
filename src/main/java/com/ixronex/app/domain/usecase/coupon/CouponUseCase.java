/*
 * Base for the coupon use cases, holding the protected CouponModuleRepository that each subclass
 * calls when it builds its stream.
 */
package com.ixronex.app.domain.usecase.coupon;

import com.ixronex.app.domain.datasource.CouponDataRepository;
import com.ixronex.app.domain.usecase.UseCase;
import com.ixronex.app.model.net.repository.CouponModuleRepository;

public abstract class CouponUseCase extends UseCase {
    protected CouponModuleRepository couponModuleRepository;

    public CouponUseCase(CouponModuleRepository repository){
        this.couponModuleRepository = repository;
    }

    public CouponUseCase() {
        // The no-argument form falls back to the shared CouponDataRepository instance; the other
        // constructor takes any repository instead.
        this(CouponDataRepository.getInstance());
    }
}
