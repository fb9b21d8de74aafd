/*
 * Gathers the inputs for the shipping cost of a points item bought directly and hands them to the
 * member repository when the Flowable is built. Setters must run first, because an unset productId
 * or qty goes out as 0 and an unset string as null.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//立即购买的积分商品，获取运费
public class GetGoodExpressfreeUsecase extends MemberUseCase {
    private String auth_code;
    private int productId;
    private int qty;
    private String provincecode;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setProvincecode(String provincecode) {
        this.provincecode = provincecode;
    }

    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getGoodExpressfree(auth_code,productId,qty,provincecode);
    }
}
