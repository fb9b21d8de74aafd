/*
 * Holds an auth_code and paging values and builds its stream from the coupon repository's
 * getVipCardList call.
 */
package com.ixronex.app.domain.usecase.coupon;

import io.reactivex.Flowable;

public class GetVipCardListUsecase extends CouponUseCase {

    private String auth_code;

    private int per;

    private int page_no;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // per and page_no default to 0 if their setters were never called.
        return couponModuleRepository.getVipCardList(auth_code,per,page_no);
    }
}
