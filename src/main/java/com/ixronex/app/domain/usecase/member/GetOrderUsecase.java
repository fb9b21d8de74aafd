/*
 * Requests the details of one order from the member repository, including the goods that can be
 * swapped. The order is named by tradeno and the user by the field spelled auth_coded, and both
 * must be set before the Flowable is built.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//获取订单详情（含可调剂商品列表）
public class GetOrderUsecase  extends MemberUseCase {
    private String auth_coded;
    private String tradeno;
    public void setAuth_coded(String auth_coded) {
        this.auth_coded = auth_coded;
    }
    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getOrder(auth_coded,tradeno);
    }
}
