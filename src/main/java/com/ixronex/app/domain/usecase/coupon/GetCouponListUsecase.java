/*
 * Holds an auth_code, paging values and a tradeno, and builds its stream from the coupon
 * repository's getCouponlist call.
 */
package com.ixronex.app.domain.usecase.coupon;

import io.reactivex.Flowable;

public class GetCouponListUsecase extends CouponUseCase {
    private String auth_code;

    private int per;

    private int page_no;

    private String tradeno;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Argument order is auth_code, per, page_no, tradeno; per and page_no are 0 and tradeno is
        // null when never set.
        return couponModuleRepository.getCouponlist(auth_code,per,page_no,tradeno);
    }
}
