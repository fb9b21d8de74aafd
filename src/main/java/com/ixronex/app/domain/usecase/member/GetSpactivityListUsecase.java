/*
 * Fetches the activity swaps, with their goods, for the order named by tradeno. It passes
 * auth_coded and tradeno to the member repository, and both must be set first.
 */
package com.ixronex.app.domain.usecase.member;

import io.reactivex.Flowable;

//获取活动调剂（含商品）
public class GetSpactivityListUsecase  extends MemberUseCase {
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
        return memberModuleRepository.getSpactivityList(auth_coded, tradeno);
    }
}
