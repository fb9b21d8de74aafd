/*
 * Returns the member repository's Flowable for the user's orders of the current day. The only
 * parameter is auth_code, which is null until set.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//获取用户当日订单列表
public class GetTodayOrdersUsecase  extends MemberUseCase {
    private String auth_code;

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    @Override
    protected Flowable buildUseCaseObservable() {
        return memberModuleRepository.getTodayOrders(auth_code);
    }
}
