/*
 * Holds the paging values as Strings, not ints, and forwards them with the auth_code to the charge
 * repository's getChargeList when the observable is built.
 */
package com.ixronex.app.domain.usecase.recharge;

import io.reactivex.Flowable;

/**
 * The member's diamond recharges, a page at a time.
 */
public class GetChargeListUseCase extends ReChargeUseCase {
    private String auth_code;
    private String per;
    private String page_no;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        // Order is per, then page_no. Both are passed as text, so the caller formats the numbers.
        return chargeModuleRepository.getChargeList(auth_code, per, page_no);
    }
}
